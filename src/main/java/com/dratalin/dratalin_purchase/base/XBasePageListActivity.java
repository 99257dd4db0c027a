package com.dratalin.dratalin_purchase.base;

import com.drabeto.rxmvp.mvp.IPresent;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * 分页列表基类
 * An XBaseListActivity whose request is the subclass's paged call: the subclass builds it with
 * currentPage (pageNo) and a page size of 10 in getRequestMethod, and this class runs it, feeds
 * the page into the list and hands the total count to setResultData. Load more is wired by the
 * subclass through getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList).
 */
public abstract class XBasePageListActivity<E, T extends IPresent> extends XBaseListActivity<E, T> {

    /**
     * The paged request for currentPage.
     */
    protected abstract Observable<Response<BaseModle<BaseListEntity<E>>>> getRequestMethod();

    /**
     * Called after each page has been shown, with the list's total count as the server sent it.
     */
    protected void setResultData(String totalCount) {
    }

    @Override
    protected void requestData() {
        getRequestMethod()
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<BaseListEntity<E>>(mActivity) {
                    @Override
                    protected void onSuccess(BaseListEntity<E> data) {
                        onSuccessProcessData(data == null ? null : data.getResult());
                        if (data != null) {
                            setResultData(data.getTotalCount());
                        }
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        onFailProcessData(msg);
                    }
                });
    }
}
