// Stand-in for the in-house library's event bus (com.nextjoy.library), which can't be had:
// one process-wide bus that hands every sent event to each registered listener on the main thread.
package com.nextjoy.library.core.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    private static final EventManager INSTANCE = new EventManager();
    private final List<EventListener> listeners = new ArrayList<>();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void sendEvent(int evtCode, int arg1, int arg2, Object obj) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<EventListener> targets;
            synchronized (this) {
                targets = new ArrayList<>(listeners);
            }
            for (EventListener listener : targets) {
                listener.handleMessage(evtCode, arg1, arg2, obj);
            }
        });
    }
}
