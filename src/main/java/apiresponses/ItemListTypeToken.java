package apiresponses;

import courseitems.CourseItemResponse;

import java.util.List;

/**
 * The type argument List<ListItem> is kept in this subclass's generic superclass, where it can be
 * read at runtime.
 */
class ItemListTypeToken extends F6.a_2<List<CourseItemResponse>> {
}
