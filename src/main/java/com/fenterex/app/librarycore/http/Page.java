package com.fenterex.app.librarycore.http;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Paging of a list request and of its answer: pageNo from 1, pageCount rows a page, recordCount
 * rows in all (set by the server).
 */
public class Page {
    private int pageNo = 1;
    private int pageCount = 10;
    private int recordCount;

    public Page() {
    }

    public Page(int pageNo, int pageCount) {
        this.pageNo = pageNo;
        this.pageCount = pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * After a failed request: if it was the list's next page, its number is given back and the
     * list's footer offers it again.
     */
    public void nextPageFailed(BaseQuickAdapter<?, ?> adapter) {
        if (adapter.isLoading()) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }
}
