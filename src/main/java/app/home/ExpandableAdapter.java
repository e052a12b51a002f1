package app.home;

/**
 * A list adapter that shows either all of its rows or only the first few of them.
 */
public interface ExpandableAdapter {

    /**
     * The number of rows shown while the list is collapsed, or null while it shows every row.
     */
    Integer getExpandedState();

    void setExpandedState(Integer expandedState);
}
