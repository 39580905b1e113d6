package com.th.common.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply envelope of a paged list. The page has the server's paging fields (as in
 * AutomaticPageBean): currPage, totalPage and list.
 */
public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    public static class ListBean<T> {
        @SerializedName("currPage")
        private int pageIndex;
        private int totalPage;
        @SerializedName("list")
        private List<T> items;

        public int getPageIndex() {
            return pageIndex;
        }

        public List<T> getItems() {
            return items;
        }

        public boolean isLastPage() {
            return pageIndex >= totalPage;
        }
    }
}
