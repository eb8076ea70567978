/*
 * Exposes Component's protected tree operations as public calls that return this container for
 * chaining; its tag is fixed at construction.
 */
package de.dn.jsd.api.component;

import java.util.List;

/**
 * A generic container capable of holding other components.
 */
public class Container extends Component {

    private final String tag;

    public Container() {
        this("jsd-container");
    }

    protected Container(String tag) {
        this.tag = tag;
    }

    @Override
    public String tag() {
        return tag;
    }

    /**
     * Appends in argument order and moves any component that already has a parent; a cycle throws
     * midway and keeps the components added before it.
     */
    public Container add(Component... components) {
        for (Component component : components) {
            appendChild(component);
        }
        return this;
    }

    public Container add(int index, Component component) {
        insertChild(index, component);
        return this;
    }

    public Container remove(Component component) {
        removeChild(component);
        return this;
    }

    public Container removeAll() {
        removeAllChildren();
        return this;
    }

    /**
     * Clears all children first, so a passed component that is already a child is detached and
     * then added again.
     */
    public Container setContent(Component... components) {
        removeAllChildren();
        return add(components);
    }

    public List<Component> items() {
        return children();
    }
}
