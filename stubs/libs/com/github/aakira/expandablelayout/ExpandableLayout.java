// Stand-in for the interface of the same name in the expandable-layout library
// (com.github.aakira:expandable-layout), which no registry serves. Only the members the app calls.
package com.github.aakira.expandablelayout;

public interface ExpandableLayout {
    void expand();

    void collapse();
}
