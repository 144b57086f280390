// Stand-in for the in-house library's event bus listener (com.nextjoy.library), which can't be had.
package com.nextjoy.library.core.event;

public interface EventListener {
    void handleMessage(int evtCode, int arg1, int arg2, Object obj);
}
