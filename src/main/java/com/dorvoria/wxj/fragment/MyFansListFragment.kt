/*
 * Shows a paged list of the user's fans of one type. newInstance stores the type in the arguments;
 * onCreateView inflates a PageRefreshLayout, sets up its RecyclerView with one row layout showing
 * avatar and nickname, and ties every load to a POST of the current page. The fragment must be
 * created through newInstance, since requireArguments throws when no arguments were set.
 */
package com.dorvoria.wxj.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvoria.wxj.R
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.bean.FansUserBean
import com.dorvoria.wxj.databinding.ItemMyFansListBinding
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.garsatix.lib_common.util.GlideUtil

/** The user's fans of one type (-1 all, 1 推客, 2 导师), a page at a time. */
class MyFansListFragment : Fragment() {

    companion object {
        /**
         * The type is read back in onCreateView under the same "type" key.
         */
        fun newInstance(type: Int) = MyFansListFragment().apply { arguments = bundleOf("type" to type) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a PageRefreshLayout, since it is cast to one and returned as
        // the fragment's view.
        val page = inflater.inflate(R.layout.fragment_my_fans_list, container, false) as PageRefreshLayout
        page.findViewById<RecyclerView>(R.id.rv_fans_list).linear().setup {
            addType<FansUserBean>(R.layout.item_my_fans_list)
            onBind {
                val item = getModel<FansUserBean>()
                val binding = getBinding<ItemMyFansListBinding>()
                GlideUtil.loadImage(context, item.avatarUrl, binding.ivAvatar)
                binding.tvNickname.text = item.nickName
            }
        }
        val type = requireArguments().getInt("type")
        // The block serves the first load, pull-to-refresh and load-more alike, and showLoading
        // starts the first load straight away.
        page.onRefresh {
            // scope here is the PageRefreshLayout's own coroutine scope, so the request belongs to
            // this layout.
            scope {
                addData(Post<List<FansUserBean>>(Api.GET_MY_FANS_LIST) {
                    // Ten fans per page; pageNum is the layout's index, the page it is loading
                    // now.
                    json("type" to type, "pageNum" to index, "pageSize" to 10)
                }.await())
            }
        }.showLoading()
        return page
    }
}
