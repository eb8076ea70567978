/*
 * Receives each change an attached subtree makes: nextId supplies ids on first attach, created and
 * inserted replay a subtree on attach, and the other methods report single changes.
 */
package de.dn.jsd.api.component;

import de.dn.jsd.api.event.EventOptions;

import java.util.List;

/** Receives the mutations a component subtree causes. Framework-internal. */
public interface MutationSink {

    String nextId();

    void created(Component component);

    void inserted(Component parent, Component child, int index);

    void removed(Component child);

    void attributeChanged(Component component, String name, String value);

    void listen(Component component, String eventType, EventOptions options);

    void unlisten(Component component, String eventType);

    void call(Component component, String method, List<String> args);
}
