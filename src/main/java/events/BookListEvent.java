/*
 * Holds the book list reference given at construction, unchanged and not copied, and returns it
 * from getBooks.
 */
package events;

import de.selvivo.android.dao.model.bookmatcher.BookModel;
import java.util.List;

/**
 * Carries the loaded book list.
 */
public final class BookListEvent {
    private final List<BookModel> books;

    public BookListEvent(List<BookModel> books) {
        this.books = books;
    }

    public final List<BookModel> getBooks() {
        return this.books;
    }
}
