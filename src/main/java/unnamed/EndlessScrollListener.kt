/*
 * Subclasses supply onLoadMore, and whoever receives a page must set loadedPages and totalPages,
 * because nothing here requests page one. With loadedPages 1 and totalPages 3, reaching the bottom
 * requests page 2. Further scrolls are ignored until loadedPages becomes 2, and requests stop once
 * loadedPages reaches 3 of 3.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last row is on screen, once per page: [loadedPages] moves on
 * only when that page has arrived.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    var loadedPages = 0
    var totalPages = 0
    private var requestedPage = 0

    abstract fun onLoadMore(page: Int)

    /**
     * Call this when the list is replaced, so a new source starts with no pending request.
     */
    fun reset() {
        loadedPages = 0
        totalPages = 0
        requestedPage = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (loadedPages in 1 until totalPages && requestedPage <= loadedPages &&
            layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            requestedPage = loadedPages + 1
            onLoadMore(requestedPage)
        }
    }
}
