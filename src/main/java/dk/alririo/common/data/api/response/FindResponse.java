/*
 * Holds one page of find results with the requested offset, size and total count.
 */
package dk.alririo.common.data.api.response;

import java.util.List;

public class FindResponse<ResponseModel> {

    public int requestOffset;
    public int requestSize;
    public int total;
    public List<ResponseModel> results;
}
