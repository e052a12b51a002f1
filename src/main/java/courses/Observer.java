package courses;

import java.util.List;

/**
 * Receives the items of a progress request once their progress is filled in. ItemProgressListener
 * sets the items and then posts the observer itself on the event bus, so an observer is also the
 * event its subscribers wait for.
 */
public interface Observer {
    void setItems(List items);
}
