/*
 * Exercises a Container's child list while detached (order, moving, cycle and index checks) and
 * the sink calls that attaching or changing a live tree causes. Probe writes its onAttach and
 * onDetach lines into the RecordingSink's own list. One assertion therefore fixes how the
 * lifecycle hooks and the sink calls interleave.
 */
package de.dn.jsd.api.component;

import de.dn.jsd.api.JsdException;
import de.dn.jsd.api.event.EventOptions;
import de.dn.jsd.api.event.StandardEvents;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ComponentTreeTest {

    /** Opens the protected API and logs its lifecycle hooks beside the sink's calls. */
    private static final class Probe extends Container {

        private final String name;
        private final List<String> log;

        Probe(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        void set(String attribute, String value) {
            setAttribute(attribute, value);
        }

        void set(String attribute, boolean value) {
            setAttribute(attribute, value);
        }

        void call(String method, String... args) {
            callClient(method, args);
        }

        @Override
        protected void onAttach() {
            log.add("onAttach " + name);
        }

        @Override
        protected void onDetach() {
            log.add("onDetach " + name);
        }
    }

    @Test
    void buildsTreeWhileDetached() {
        Container c = new Container();
        Container a = new Container();
        Container b = new Container();
        Container d = new Container();
        // add(a, b) appends in order and returns the container, so add(1, d) chains and slots d
        // between them: a, d, b.
        c.add(a, b).add(1, d);
        assertEquals(List.of(a, d, b), c.items());
        c.remove(d);
        assertEquals(List.of(a, b), c.items());
        assertNull(d.parent());
        // setContent replaces every child: a and b lose their parent and d is left alone.
        c.setContent(d);
        assertEquals(List.of(d), c.items());
        assertNull(a.parent());
        c.removeAll();
        assertTrue(c.items().isEmpty());
        assertFalse(c.isAttached());
    }

    @Test
    void addingMovesAChild() {
        Container first = new Container();
        Container second = new Container();
        Container x = new Container();
        Container y = new Container();
        first.add(x, y);
        // x leaves first when added to second, so a child has one parent at a time.
        second.add(x);
        assertEquals(List.of(y), first.items());
        assertSame(second, x.parent());

        Container c = new Container().add(x, y);
        // Re-adding a present child moves it to the end: [x, y] becomes [y, x].
        c.add(x);
        assertEquals(List.of(y, x), c.items());
        // With [y, x], index 2 is accepted for y, so the index is checked against the list with y
        // still in it, and y lands last: [x, y]. add(0, y) then brings it back to the front.
        c.add(2, y);
        assertEquals(List.of(x, y), c.items());
        c.add(0, y);
        assertEquals(List.of(y, x), c.items());
    }

    @Test
    void rejectsCyclesAndIndexesOutOfRange() {
        Container c = new Container();
        Container child = new Container();
        Container grandchild = new Container();
        c.add(child);
        child.add(grandchild);
        // Adding a container to itself, or adding an ancestor below its descendant, throws
        // JsdException.
        assertThrows(JsdException.class, () -> c.add(c));
        assertThrows(JsdException.class, () -> grandchild.add(c));
        // With one child the valid range is 0 to 1, so -1 and 2 both throw, and the failed adds
        // leave items unchanged.
        assertThrows(IndexOutOfBoundsException.class, () -> c.add(-1, new Container()));
        assertThrows(IndexOutOfBoundsException.class, () -> c.add(2, new Container()));
        assertEquals(List.of(child), c.items());
    }

    @Test
    void attachReportsTheTreeParentsFirst() {
        RecordingSink sink = new RecordingSink();
        Probe root = new Probe("root", sink.calls);
        Probe a = new Probe("a", sink.calls);
        Probe b = new Probe("b", sink.calls);
        Probe leaf = new Probe("leaf", sink.calls);
        root.add(a, b);
        a.add(leaf);
        b.on(StandardEvents.CLICK, e -> { });

        // Ids go out depth-first in pre-order: root c1, a c2, leaf c3, b c4. Each subtree is
        // created and its children inserted before its own onAttach runs, and only then is it
        // inserted into its parent, so root's onAttach comes last. b's click handler from before
        // attach is reported right after b is created, with default options.
        ComponentInternals.attach(root, sink);

        assertEquals(List.of(
                "created c1",
                "created c2", "created c3", "onAttach leaf", "inserted c2 c3 0", "onAttach a", "inserted c1 c2 0",
                "created c4", "listen c4 click " + EventOptions.defaults(), "onAttach b", "inserted c1 c4 1",
                "onAttach root"), sink.calls);
    }

    @Test
    void reportsLiveMutationsWhileAttached() {
        RecordingSink sink = new RecordingSink();
        Probe root = new Probe("root", sink.calls);
        Probe child = new Probe("child", sink.calls);
        Probe grandchild = new Probe("grandchild", sink.calls);
        // This anonymous child takes c2 at attach, so child later gets c3 and grandchild c4.
        root.add(new Container());
        child.add(grandchild);
        // child is not in root's tree when root attaches, and no line for this call appears when
        // child is attached later, so calls made while detached are not replayed.
        child.call("focus");
        ComponentInternals.attach(root, sink);
        sink.calls.clear();

        // The repeated title=a yields a single line. Setting open to false sends null and drops
        // the key from attributes.
        root.set("title", "a");
        root.set("title", "a");
        root.set("open", true);
        root.set("open", false);
        root.call("scroll", "top");
        // Adding to a live parent creates and attaches the whole subtree at once, at index 1 after
        // the anonymous child.
        root.add(child);
        // Only the removed child gets a removed line. onDetach then runs child-first, the reverse
        // of attach, and the focus call afterwards reaches no sink.
        root.remove(child);
        child.call("focus");

        assertEquals(List.of(
                "attribute c1 title=a", "attribute c1 open=true", "attribute c1 open=null", "call c1 scroll[top]",
                "created c3", "created c4", "onAttach grandchild", "inserted c3 c4 0", "onAttach child",
                "inserted c1 c3 1",
                "removed c3", "onDetach grandchild", "onDetach child"), sink.calls);
        assertFalse(root.attributes().containsKey("open"));
        // Detaching clears the ids of the whole removed subtree.
        assertNull(child.id());
        assertNull(grandchild.id());
    }
}
