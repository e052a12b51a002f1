/*
 * Receives the zero-based page number that EndlessScrollAdapter asks to have loaded.
 */
package app.quiz;

public interface OnLoadMoreListener
{
    void onLoadMore(int page);
}
