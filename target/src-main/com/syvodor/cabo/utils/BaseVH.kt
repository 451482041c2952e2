package com.syvodor.cabo.utils

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps only the root view; the binding is not stored on the holder.
 */
open class BaseVH (mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)
