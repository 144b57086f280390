/*
 * Holds one process-wide switch, off by default, that any code can flip.
 */
package com.talronor.dysx.i.city;

public class WeatherFlags {
	public static boolean enabled=false;
}
