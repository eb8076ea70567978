/*
 * Checks how handler registrations on a Container become listen and unlisten calls on the sink,
 * and how dispatch turns an event name and string properties into typed events for handlers. The
 * sink hears once per distinct options value of an event type. Dispatch gives each handler its own
 * event, in registration order, and passes a handler's checked exception back to the caller.
 */
package de.dn.jsd.api.component;

import de.dn.jsd.api.event.EventOptions;
import de.dn.jsd.api.event.HandlerRegistration;
import de.dn.jsd.api.event.StandardEvents;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ComponentEventsTest {

    @Test
    void reportsTheListenerOncePerOptions() {
        RecordingSink sink = new RecordingSink();
        Container r = new Container();
        ComponentInternals.attach(r, sink);
        // Attach has already logged "created c1"; clearing leaves only the lines that the
        // registrations cause.
        sink.calls.clear();

        HandlerRegistration first = r.on(StandardEvents.CLICK, e -> { }, EventOptions.debounce(5));
        // Equal options for the same type add no second listen line.
        HandlerRegistration second = r.on(StandardEvents.CLICK, e -> { }, EventOptions.debounce(5));
        assertEquals(List.of("listen c1 click " + EventOptions.debounce(5)), sink.calls);
        // Different options on the same type cause a second listen line. Removing first and second
        // then adds nothing, because third still holds click. Only removing the last handler sends
        // unlisten and empties the listener map.
        HandlerRegistration third = r.on(StandardEvents.CLICK, e -> { }, EventOptions.throttle(10));
        first.remove();
        second.remove();
        assertEquals(List.of("listen c1 click " + EventOptions.debounce(5),
                "listen c1 click " + EventOptions.throttle(10)), sink.calls);
        third.remove();
        assertEquals("unlisten c1 click", sink.calls.get(2));
        assertEquals(Map.of(), ComponentInternals.listeners(r));
    }

    @Test
    void dispatchBuildsAnEventForEachHandlerInOrder() throws Exception {
        Container r = new Container();
        List<String> seen = new ArrayList<>();
        r.on(StandardEvents.CLICK, e -> seen.add(e.x() + "," + e.y() + " button " + e.button()
                + " shift " + e.shift() + " ctrl " + e.ctrl() + " detail " + e.detail()));
        r.on(StandardEvents.CLICK, e -> seen.add("second from " + (e.source() == r)));

        // Properties arrive as strings: "10" and "20" become x and y, a missing ctrl reads false,
        // and a missing detail reads 1. The container was never attached, so dispatch needs no
        // sink.
        ComponentInternals.dispatch(r, "click", null, Map.of("x", "10", "y", "20", "button", "2", "shift", "true"));
        // No keydown handler is registered, so this adds nothing to seen.
        ComponentInternals.dispatch(r, "keydown", null, Map.of("key", "a"));

        assertEquals(List.of("10,20 button 2 shift true ctrl false detail 1", "second from true"), seen);
    }

    @Test
    void handlerExceptionReachesTheCaller() {
        Container r = new Container();
        r.on(StandardEvents.CLICK, e -> {
            throw new IOException("handler failed");
        });
        assertThrows(IOException.class, () -> ComponentInternals.dispatch(r, "click", null, Map.of()));
    }
}
