/*
 * Presenter that hands the default site list to the front-page view. getWebSite builds the list on
 * an io thread and delivers it on the main thread. Context and view are held weakly: a collected
 * context turns into an error that is only printed, and a collected view drops the result. Each
 * subscription is kept in mDisposable.
 */
package com.example.proxy_vpn.presentation.browser.frontpage

import android.content.Context
import com.example.proxy_vpn.contract.IFrontPage
import com.example.proxy_vpn.core.utils.DefaultSiteListProvider
import com.example.proxy_vpn.domain.model.WebSite
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class FrontPagePresenterImpl(context: Context, view: IFrontPage.View) :
    IFrontPage.Presenter {
    private val mContext = WeakReference(context)
    private val mView = WeakReference(view)
    private val mDisposable = CompositeDisposable()

    override fun getWebSite() {
        val disposable = Observable.create<List<WebSite>> {
            if (mContext.get() == null) {
                it.onError(NullPointerException())
                return@create
            }
            // The context is only checked for presence here; the provider is called without it.
            it.onNext(DefaultSiteListProvider.createDefaultSiteList())
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({
                mView.get()?.showWebSite(it)
            }, {
                it.printStackTrace()
            })
        // Kept so that disposing the composite cancels this work.
        mDisposable.add(disposable)
    }
}
