/*
 * Holds one page of results together with the offset and size of the request that produced it, so
 * a caller can tell which page a response answers. total counts every matching item, while results
 * holds only this page. All four fields are filled through setters.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

/**
 * One page of results with the offset and size it was asked for and the total count.
 */
public class PaginatedResponseDTO<T> {

    private int requestOffset;
    private int requestSize;
    private int total;
    private List<T> results;

    public int getRequestOffset() {
        return requestOffset;
    }

    public void setRequestOffset(int requestOffset) {
        this.requestOffset = requestOffset;
    }

    public int getRequestSize() {
        return requestSize;
    }

    public void setRequestSize(int requestSize) {
        this.requestSize = requestSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
