/*
 * Builds a two-container tree, attaches it to a mutation sink that prints every callback it gets,
 * registers a click handler on the child, dispatches a click carrying x and y, then removes the
 * child. The sink's only state is a counter for identifiers, and each other callback just prints
 * its arguments, so the console shows which calls arrive and in what order.
 */
import de.dn.jsd.api.component.Component;
import de.dn.jsd.api.component.ComponentInternals;
import de.dn.jsd.api.component.Container;
import de.dn.jsd.api.component.MutationSink;
import de.dn.jsd.api.event.EventOptions;
import de.dn.jsd.api.event.StandardEvents;

import java.util.List;
import java.util.Map;

/** The runtime's part in short: a sink that prints each mutation, a tree, a click, a removal. */
public class Example {

    public static void main(String[] args) throws Exception {
        MutationSink sink = new MutationSink() {
            private int next;

            public String nextId() {
                // Pre-increment on a counter starting at zero makes the first identifier c1, then
                // c2, and so on.
                return "c" + ++next;
            }

            public void created(Component component) {
                System.out.println("created " + component + " " + component.attributes());
            }

            public void inserted(Component parent, Component child, int index) {
                System.out.println("inserted " + child + " into " + parent + " at " + index);
            }

            public void removed(Component child) {
                System.out.println("removed " + child);
            }

            public void attributeChanged(Component component, String name, String value) {
                System.out.println("attribute " + component + " " + name + "=" + value);
            }

            public void listen(Component component, String eventType, EventOptions options) {
                System.out.println("listen " + component + " " + eventType + " " + options);
            }

            public void unlisten(Component component, String eventType) {
                System.out.println("unlisten " + component + " " + eventType);
            }

            public void call(Component component, String method, List<String> args) {
                System.out.println("call " + component + " " + method + args);
            }
        };

        Container root = new Container();
        Container child = new Container();
        child.setTestId("child");
        root.add(child);
        // The child is added and given its test id before the tree is attached to the sink.
        ComponentInternals.attach(root, sink);

        child.on(StandardEvents.CLICK, e -> System.out.println("clicked at " + e.x() + "," + e.y()));
        // The coordinates go in as string values under the keys x and y, which the handler above
        // prints through e.x() and e.y().
        ComponentInternals.dispatch(child, "click", null, Map.of("x", "10", "y", "20"));

        // Removal comes last, while the tree is still attached and the child still has its click
        // listener.
        root.remove(child);
    }
}
