/*
 * Base for screen view models: a data-bound loading flag, LiveData that carries network errors,
 * unknown errors and dialog messages to observers, and one CompositeDisposable for Rx work.
 */
package com.syvodor.cabo.view.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel<N> : ViewModel() {

    val loading = ObservableBoolean()

    val mOnNetworkError: MutableLiveData<Boolean> = MutableLiveData()
    val mOnUnknownError: MutableLiveData<UnknownErrorCabo> = MutableLiveData()
    val mDialogMessage = MutableLiveData<String>()
    val compositeDisposable: CompositeDisposable

    init {
        this.compositeDisposable = CompositeDisposable()
    }


    /**
     * Disposing here ends every subscription added to compositeDisposable once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }


    fun onNetworkError() {
        this.mOnNetworkError?.postValue(true)
    }

    fun onUnknownError(unknownErrorCabo: UnknownErrorCabo) {
        this.mOnUnknownError?.postValue(unknownErrorCabo)
    }


    data class UnknownErrorCabo(
        val errorMessage: String?,
        val errorCode: String? = "",
        val isUnknown: Boolean = true,
        val email: String?,
    ) {
        /**
         * Message-only form: errorCode and email become empty, isUnknown stays true.
         */
        constructor(errorMessage: String?) : this(errorMessage, email = "")
    }


}
