/*
 * Registers and unregisters listeners on the library's EventManager singleton through the shared
 * Companion instance; delivery continues until delect is called for the same listener.
 */
package com.talronor.dysx.utils;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;

/**
 * Registers listeners with the event bus and removes them again.
 */
public class EvtRunManager {
    public static final EvtRunManager Companion = new EvtRunManager();

    public void startEvent(EventListener listener) {
        EventManager.getInstance().registerListener(listener);
    }

    public void delect(EventListener listener) {
        EventManager.getInstance().unRegisterListener(listener);
    }
}
