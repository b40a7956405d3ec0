/*
 * Backs a screen that lists watchlist groups for adding securities to and lets the user create a
 * new group inline. pageState drives the flow: 0 shows the group list, 1 is the create form, and 2
 * is set when leaving from state 0. loadGroupData fills groups from the local database and sets
 * the default texts. advancePageState and cancelCreateState move between states, and confirming in
 * state 1 calls createGroup, which appends the new group and returns to 0. addWatchlistToGroup
 * sends the portfolio to the selected tab ids.
 */
package cn.belnorex.watchlist.module.group.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tabs.TabItem
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.R
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsGroup
import cn.belnorex.watchlist.module.roottab.model.isCustomType
import cn.belnorex.watchlist.module.roottab.model.isStandardType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectGroupViewModel(application: Application) : AndroidViewModel(application) {

    private val application = getApplication<Application>()

    /**
     * Set through setGroupName; while true, confirming in state 1 does nothing at all, not even
     * showing an error.
     */
    private var isIllegal = false

    val groups = MutableLiveData<MutableList<TabItem>>()

    val title = MutableLiveData<String>()

    val subtitle = MutableLiveData<String>()

    val iconRes = MutableLiveData<Int>()

    val pageState = MutableLiveData(0)

    val groupName = MutableLiveData<String>()

    val errorMessage = MutableLiveData<String>()

    val buttonVisible = MutableLiveData<Boolean>()

    /**
     * From 0, a request for 1 opens the create form and anything else sets 2. From 1, 2 sets 2 and
     * any other value tries to create the group. In state 2 or null, nothing changes.
     */
    private fun switchPageState(nextState: Int) {
        val currentState = pageState.value
        if (currentState == 0) {
            if (nextState == 1) {
                showCreateState()
                pageState.value = 1
            } else {
                pageState.value = 2
            }
        } else if (currentState == 1) {
            if (nextState == 2) {
                pageState.value = 2
            } else {
                // 如果groupName 为空，用户输入的分组名称非法，不要发起请求创建分组
                if (!isIllegal) {
                    // Catches both null and empty names, so no request is sent without a name.
                    if (TextUtils.isEmpty(groupName.value)) {
                        errorMessage.value = application.getString(R.string.watchlist_empty_add_to_exist_group_error)
                    } else {
                        createGroup()
                    }
                }
            }
        }
        // currentState was read before the change, so this logs the transition.
        Logs.debug("current page state is $currentState next pageState is ${pageState.value}")
    }

    private fun showCreateState() {
        title.value = application.getString(R.string.watchlist_add_to_new_group)
        subtitle.value = application.getString(R.string.watchlist_title_hint)
        iconRes.value = R.drawable.watch_list_group_defeat
        buttonVisible.value = true
    }

    /**
     * 添加自选->添加到自选分组，不应该有分组叫关注、美股等
     */
    fun loadGroupData(multipleSelect: Boolean, tabId: String) {
        // Database errors go to a handler that only logs, so groups and the texts keep their old
        // values.
        viewModelScope.launch(initialDataExceptionHandler) {
            val watchsDBManagaer: WatchsDBManagaer? = WatchsDBManagaer.getInstance()
            // Standard and custom type groups are always excluded. Single-select also drops tabId.
            // Example: with groups A and B and tabId A, multi-select yields A (checked) and B,
            // while single-select yields only B.
            val groups: List<WatchsGroup> = if (multipleSelect) {
                watchsDBManagaer?.getGroupDao()?.getAll()?.filter {
                    !it.id.isStandardType() && !it.id.isCustomType()
                }
                    ?: listOf()

            } else {
                watchsDBManagaer?.getGroupDao()?.getAll()?.filter {
                    !it.id.isStandardType() && !it.id.isCustomType() && it.id != tabId
                }
                    ?: listOf()
            }

            this@SelectGroupViewModel.groups.value =
                (groups.map {
                    if (multipleSelect) {
                        TabItem(it.displayName, it.id, it.id == tabId)
                    } else {
                        TabItem(it.displayName, it.id, false)
                    }
                }).toMutableList()
            showDefaultState()
        }
    }

    private val initialDataExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.info("initial group data failed,error = $exception")
        }

    }

    private fun showDefaultState() {
        title.value = application.getString(R.string.watchlist_add_to_group)
        subtitle.value = application.getString(R.string.watchlist_add_to_new_group)
        iconRes.value = R.drawable.watch_list_group_add
    }


    /**
     * Logs the failure and forwards the exception to the caller's onError. The key is passed in by
     * the caller; addWatchlistToGroup passes the standard CoroutineExceptionHandler key.
     */
    class ImportExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val tabIdList: List<String>,
        private val onError: (Throwable) -> Unit
    ) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.info("import watchlist for ${tabIdList.toString()} failed, error = $exception")
            onError(exception)
        }
    }

    fun addWatchlistToGroup(
        context: Context,
        tabIdList: List<String>,
        portfolio: List<Portfolio>,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ): Job {
        return viewModelScope.launch(ImportExceptionHandler(CoroutineExceptionHandler, tabIdList, onError)) {
            Logs.warn("start import watchlist for $tabIdList")
            // onSuccess runs only when the callback reports true. A false result calls neither
            // onSuccess nor onError, because onError is reached only through thrown exceptions.
            MiddlewareManager.newWatchlistProvider.addStockOrFund(
                tabIdList,
                portfolio,
                false
            ) { success: Boolean ->
                if (success) {
                    onSuccess()
                }
            }
        }
    }


    /**
     * From state 1 this passes 0, which switchPageState treats as confirming the new group.
     */
    fun advancePageState() {
        val isInitialState: Boolean = pageState.value == 0
        val nextState = if (isInitialState) 1 else 0
        switchPageState(nextState)
    }

    fun createGroup() {
        // A null name is sent as an empty string. On failure nothing changes, so the page stays in
        // the create state.
        MiddlewareManager.newWatchlistProvider.createGroup(groupName.value ?: "") { success: Boolean, tabId: String? ->
            if (success) {
                //页面状态显示默认
                showDefaultState()
                //增加一个tabItem
                addGroupItem(tabId ?: "")
                //切换为初始状态
                pageState.value = 0
                // 显示成功保存
                CustomToast.show(application, R.string.watch_list_save_success)
            }
        }
    }

    fun addGroupItem(tabId: String) {
        // Reads groupName when the callback runs, and the new group starts checked.
        val newTab = TabItem(tabName = groupName.value ?: "", id = tabId, isChecked = true)
        // Mutates the existing list and assigns it back so observers are notified. If groups was
        // never loaded, nothing is added.
        val tabs = groups.value
        tabs?.add(newTab)
        groups.value = tabs
    }

    /**
     * From 0 this sets 2. From 1 or 2 it restores the default texts and returns to 0.
     */
    fun cancelCreateState() {
        val initialState: Int = 0
        val complete: Int = 2
        val isInitialState: Boolean = pageState.value == initialState
        if (isInitialState) {
            pageState.value = complete
        } else {
            showDefaultState()
            pageState.value = initialState
        }
    }

    fun setGroupName(isGroupNameIllegal: Boolean, name: String) {
        // The flag is stored before the name so that both are in place before the next confirm.
        this.isIllegal = isGroupNameIllegal
        groupName.value = name
    }

}
