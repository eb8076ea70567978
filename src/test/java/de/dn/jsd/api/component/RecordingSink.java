/*
 * Test sink that turns each callback into one text line in calls, naming components by their ids,
 * and hands out ids c1, c2, … from its own counter. Tests compare the list with expected lines and
 * may write their own lines into it too.
 */
package de.dn.jsd.api.component;

import de.dn.jsd.api.event.EventOptions;

import java.util.ArrayList;
import java.util.List;

/** A sink that records each call as a line, the way a runtime's sink would receive them. */
final class RecordingSink implements MutationSink {

    /**
     * Package-visible and mutable so that tests can clear it or share it with Probe.
     */
    final List<String> calls = new ArrayList<>();
    private int next;

    @Override
    public String nextId() {
        // The pre-increment makes the first id "c1". Each new sink starts again from c1.
        return "c" + ++next;
    }

    @Override
    public void created(Component component) {
        calls.add("created " + component.id());
    }

    @Override
    public void inserted(Component parent, Component child, int index) {
        calls.add("inserted " + parent.id() + " " + child.id() + " " + index);
    }

    @Override
    public void removed(Component child) {
        calls.add("removed " + child.id());
    }

    @Override
    public void attributeChanged(Component component, String name, String value) {
        calls.add("attribute " + component.id() + " " + name + "=" + value);
    }

    @Override
    public void listen(Component component, String eventType, EventOptions options) {
        calls.add("listen " + component.id() + " " + eventType + " " + options);
    }

    @Override
    public void unlisten(Component component, String eventType) {
        calls.add("unlisten " + component.id() + " " + eventType);
    }

    @Override
    public void call(Component component, String method, List<String> args) {
        // args prints with List's toString, so ["top"] gives "call c1 scroll[top]", with no space
        // before the bracket.
        calls.add("call " + component.id() + " " + method + args);
    }
}
