/*
 * Declares int constants used as numeric codes, nearly all named after their own value and a
 * handful named for an event. Each is a static final int set from a literal, which makes it a
 * compile-time constant. The compiler copies the number into every class that uses it, so a
 * changed value reaches only callers that are recompiled. The declarations follow no numeric
 * order; codes from different ranges are interleaved, so finding one means searching by value.
 * Several values are declared twice under different names, which matters wherever they meet as
 * switch labels.
 */
package com.talronor.dysx.constants;

public class ResponseCodes {
    /**
     * Each field name carries its value, but for the event codes named by what they announce. A
     * changed value therefore needs a renamed field, or the name will no longer match the number.
     */
    public static final int code16386 = 16386;
    public static final int code21795 = 21795;
    public static final int code6153 = 6153;
    public static final int code6240 = 6240;
    public static final int code21796 = 21796;
    public static final int code6229 = 6229;
    /**
     * Named for the event it signals rather than its value. code6256Alt holds the same 6256, so
     * the two names are interchangeable in comparisons.
     */
    public static final int locationDenied = 6256;
    public static final int code21797 = 21797;
    public static final int code6230 = 6230;
    public static final int code6257 = 6257;
    public static final int code21798 = 21798;
    public static final int code6231 = 6231;
    public static final int code20481 = 20481;
    public static final int code21799 = 21799;
    public static final int code2374 = 2374;
    public static final int code20484 = 20484;
    public static final int code21800 = 21800;
    public static final int code2375 = 2375;
    public static final int code20482 = 20482;
    public static final int code21801 = 21801;
    public static final int code2377 = 2377;
    public static final int code20483 = 20483;
    public static final int code21808 = 21808;
    public static final int code2384 = 2384;
    /**
     * Has the same value as code20484 declared above. Java rejects two case labels with equal
     * values in one switch, so only one of the pair can label a case there, while equality tests
     * accept either.
     */
    public static final int code20484Alt = 20484;
    public static final int code21760 = 21760;
    public static final int code2385 = 2385;
    public static final int code20485 = 20485;
    public static final int code21761 = 21761;
    public static final int code2386 = 2386;
    public static final int code20486 = 20486;
    public static final int code21762 = 21762;
    public static final int code2387 = 2387;
    /**
     * Duplicates code20485 in value and has the same one-label-per-switch limit as code20484Alt.
     */
    public static final int code20485Alt = 20485;
    public static final int code21763 = 21763;
    public static final int code2388 = 2388;
    public static final int code20487 = 20487;
    public static final int code21764 = 21764;
    public static final int code2389 = 2389;
    public static final int code20488 = 20488;
    public static final int code21765 = 21765;
    /**
     * Lies far outside the four- and five-digit values around it, as does code9782550. The two
     * differ by 2, and no 9782549 is declared.
     */
    public static final int code9782548 = 9782548;
    public static final int code20489 = 20489;
    public static final int code21766 = 21766;
    public static final int code9782550 = 9782550;
    public static final int code20496 = 20496;
    public static final int code21767 = 21767;
    public static final int code2400 = 2400;
    public static final int code36864 = 36864;
    public static final int code348262 = 348262;
    public static final int code2401 = 2401;
    public static final int code36865 = 36865;
    public static final int code67585 = 67585;
    public static final int code2402 = 2402;
    public static final int code36866 = 36866;
    public static final int code67586 = 67586;
    public static final int code2403 = 2403;
    public static final int code36867 = 36867;
    public static final int code67587 = 67587;
    public static final int code2404 = 2404;
    public static final int code36869 = 36869;
    public static final int code21768 = 21768;
    public static final int code2405 = 2405;
    public static final int code37017 = 37017;
    public static final int code21769 = 21769;
    public static final int code2406 = 2406;
    public static final int code36870 = 36870;
    public static final int code21776 = 21776;
    public static final int code2407 = 2407;
    public static final int code36873 = 36873;
    public static final int code21873 = 21873;
    public static final int code615509 = 615509;
    public static final int code36882 = 36882;
    public static final int code21888 = 21888;
    /**
     * refreshWeather and cityChanged sit inside the run of six-digit codes starting at code615509.
     * The values 615509, 615510, 615511 and 615512 are consecutive, so a new code placed in that
     * range must avoid all four.
     */
    public static final int refreshWeather = 615510;
    public static final int code36883 = 36883;
    public static final int code21874 = 21874;
    public static final int cityChanged = 615511;
    /**
     * Named for its event. Its value 4097 is one below code4098, next to the 4098 to 4115 codes
     * declared further down.
     */
    public static final int pushChecked = 4097;
    public static final int code36887 = 36887;
    public static final int code21876 = 21876;
    public static final int code615512 = 615512;
    public static final int code4098 = 4098;
    public static final int code36888 = 36888;
    public static final int code2354 = 2354;
    public static final int code6244 = 6244;
    public static final int code4099 = 4099;
    public static final int code36889 = 36889;
    public static final int code2355 = 2355;
    public static final int code615525 = 615525;
    public static final int code4101 = 4101;
    public static final int code36899 = 36899;
    public static final int code2352 = 2352;
    public static final int code615529 = 615529;
    public static final int code4102 = 4102;
    /**
     * Named for its event. Its value 32774 is close to code32777, the only other code declared in
     * the 32xxx range.
     */
    public static final int userLoggedOut = 32774;
    public static final int code2353 = 2353;
    public static final int code615536 = 615536;
    public static final int code4103 = 4103;
    public static final int code32777 = 32777;
    public static final int code2356 = 2356;
    public static final int code615537 = 615537;
    public static final int code4104 = 4104;
    /**
     * The 65537 to 65559 codes, like code67585 to code67587, exceed 65535. They do not fit in an
     * unsigned 16-bit field and need the full int width these fields are declared with.
     */
    public static final int code65537 = 65537;
    public static final int code2357 = 2357;
    public static final int code615538 = 615538;
    public static final int code4112 = 4112;
    public static final int code65539 = 65539;
    public static final int code2358 = 2358;
    public static final int code615539 = 615539;
    public static final int code4113 = 4113;
    public static final int code65540 = 65540;
    public static final int code2359 = 2359;
    public static final int code615540 = 615540;
    public static final int code4114 = 4114;
    public static final int code65543 = 65543;
    public static final int code2360 = 2360;
    public static final int code615541 = 615541;
    public static final int code4115 = 4115;
    public static final int code65553 = 65553;
    public static final int code2361 = 2361;
    public static final int code615542 = 615542;
    /**
     * The 12290 to 12340 codes are not contiguous, and only the listed values exist, so a loop or
     * range test over them would also hit undeclared numbers.
     */
    public static final int code12290 = 12290;
    public static final int code65554 = 65554;
    public static final int code2368 = 2368;
    public static final int code6241 = 6241;
    public static final int code12294 = 12294;
    public static final int code65555 = 65555;
    public static final int code2369 = 2369;
    public static final int code6246 = 6246;
    public static final int code12304 = 12304;
    public static final int code65556 = 65556;
    public static final int code2370 = 2370;
    public static final int code6247 = 6247;
    public static final int code12308 = 12308;
    public static final int code65558 = 65558;
    public static final int code2371 = 2371;
    public static final int code6248 = 6248;
    public static final int code12310 = 12310;
    public static final int code65559 = 65559;
    public static final int code2372 = 2372;
    public static final int code6249 = 6249;
    public static final int code12311 = 12311;
    public static final int code4370 = 4370;
    public static final int code20516 = 20516;
    /**
     * Equal to locationDenied, with the same switch restriction as code20484Alt.
     */
    public static final int code6256Alt = 6256;
    public static final int code12328 = 12328;
    public static final int code6180 = 6180;
    public static final int code20517 = 20517;
    public static final int code6272 = 6272;
    public static final int code12336 = 12336;
    public static final int code4371 = 4371;
    public static final int code20518 = 20518;
    public static final int code6288 = 6288;
    public static final int code12337 = 12337;
    public static final int code4385 = 4385;
    public static final int code20519 = 20519;
    public static final int code6400 = 6400;
    public static final int code12321 = 12321;
    public static final int code4386 = 4386;
    public static final int code328293 = 328293;
    /**
     * code1603447 and code1603720 are the largest values after code9782548 and code9782550, and
     * all four still fit well within int range.
     */
    public static final int code1603447 = 1603447;
    public static final int code12338 = 12338;
    public static final int code4387 = 4387;
    public static final int code328294 = 328294;
    public static final int code1603720 = 1603720;
    public static final int code12340 = 12340;
    public static final int code6145 = 6145;
    public static final int code10349 = 10349;
    public static final int code6242 = 6242;
    public static final int code6146 = 6146;
    public static final int code10350 = 10350;
    public static final int code6233 = 6233;
    public static final int code21793 = 21793;
    public static final int code10351 = 10351;
    public static final int code16385 = 16385;
    public static final int code21794 = 21794;
    /**
     * The last declaration. 21880 continues the 21xxx run, whose members are scattered through the
     * class rather than grouped.
     */
    public static final int code21880 = 21880;
}
