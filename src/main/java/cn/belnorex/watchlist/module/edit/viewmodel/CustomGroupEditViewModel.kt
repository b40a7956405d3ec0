/*
 * Drives a watchlist group-editing page through six integer states held in pageState, while the
 * view reads groupList, title, subtitle and buttonText. Clicks and back presses go into
 * transitionState, which picks the next state from the current one and calls the show helpers that
 * rewrite the labels. Group changes go to the watchlist service with callbacks. On success the
 * local list is patched and reassigned so that observers see it. groupName and the illegal flag
 * are set by the caller before a confirm click, and startRename fills pendingEdit before the
 * rename confirm reads it.
 */
package cn.belnorex.watchlist.module.edit.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.NewWatchlistService
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsOptionalManager
import app.resources.ResourceIds3
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import watchlist2.WatchlistTabState

class CustomGroupEditViewModel(application: Application) : AndroidViewModel(application) {
    private val application = getApplication<Application>()
    /**
     * The `as` cast throws while the view model is built if the middleware provider is not a
     * NewWatchlistService.
     */
    private val watchlistService = MiddlewareManager.newWatchlistProvider as NewWatchlistService

    /**
     * Only startRename sets this; the RENAME branch of onConfirmClick writes groupName into its
     * item and saves it.
     */
    var pendingEdit: UpdateItemData? = null
        private set
    /**
     * Written by setIllegalState; while true, a confirm in CREATE shows illegalTips and goes no
     * further.
     */
    private var isIllegal: Boolean = false
    /**
     * Input text read on confirm: the new group's name in CREATE, and the new title in RENAME.
     */
    var groupName: String = ""
    private var illegalTips: String = ""
    /**
     * Only enterSortMode sets this, and nothing here clears it, so once sort mode has been
     * entered, leaving CREATE for anything but DONE returns to SORT.
     */
    private var sortModeActive: Boolean = false

    val groupList = MutableLiveData<MutableList<WatchlistTabState>?>()
    val title = MutableLiveData<String?>()
    val buttonText = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String?>()
    val pageState = MutableLiveData(STATE_NORMAL)

    /**
     * Always reports the back press as handled; from EDIT, RENAME, SORT or CREATE outside sort
     * mode this returns to NORMAL, while from NORMAL the else branch yields DONE.
     */
    fun handleBack(): Boolean {
        transitionState()
        return true
    }

    /** Moves the page from its current state to the one that follows [nextState]. */
    fun transitionState(nextState: Int = STATE_NORMAL) {
        val preState = pageState.value
        // Example: in NORMAL, a call with STATE_EDIT copies the list with selected set and gives
        // EDIT; a later call with the default NORMAL goes through cancelEditing, which clears
        // selected, and returns to NORMAL.
        val code = when (preState) {
            STATE_EDIT -> {
                if (nextState == STATE_RENAME) {
                    showRenamePrompt()
                    STATE_RENAME
                } else {
                    cancelEditing()
                    STATE_NORMAL
                }
            }

            STATE_RENAME -> {
                when (nextState) {
                    STATE_NORMAL -> {
                        showDefaultState()
                        cancelEditing()
                        STATE_NORMAL
                    }

                    STATE_RENAME -> STATE_RENAME

                    else -> {
                        showEditingState()
                        STATE_EDIT
                    }
                }
            }

            STATE_CREATE -> {
                if (nextState != STATE_DONE) {
                    if (sortModeActive) {
                        enterSortMode()
                        STATE_SORT
                    } else if (nextState == STATE_CREATE) {
                        STATE_CREATE
                    } else {
                        showDefaultState()
                        STATE_NORMAL
                    }
                } else {
                    STATE_DONE
                }
            }

            STATE_SORT -> {
                when (nextState) {
                    STATE_CREATE -> {
                        showRenameTitles()
                        STATE_CREATE
                    }

                    STATE_SORT -> {
                        Logs.debug("the sort action is call")
                        STATE_SORT
                    }

                    STATE_DONE -> {
                        Logs.debug("the sort request is invoke")
                        STATE_DONE
                    }

                    else -> {
                        showDefaultState()
                        STATE_NORMAL
                    }
                }
            }

            STATE_NORMAL -> {
                // From NORMAL, STATE_NORMAL, STATE_RENAME and STATE_DONE all fall into the else
                // branch and give DONE without changing any labels.
                when (nextState) {
                    STATE_EDIT -> {
                        showEditingState()
                        STATE_EDIT
                    }

                    STATE_CREATE -> {
                        showRenameTitles()
                        STATE_CREATE
                    }

                    STATE_SORT -> {
                        enterSortMode()
                        STATE_SORT
                    }

                    else -> STATE_DONE
                }
            }

            else -> STATE_NORMAL
        }
        // LiveData.setValue throws when called off the main thread, so every caller, including the
        // service callbacks below, has to run there.
        pageState.setValue(code)
        Logs.debug("current page state is $preState next pageState is ${pageState.value}")
    }

    fun loadInitialData(tabId: String) {
        // The handler swallows any failure in the DAO read, and such a failure also skips
        // showDefaultState.
        viewModelScope.launch(ExceptionHandler()) {
            // A missing database instance or DAO reads as an empty list, and an empty result
            // leaves groupList as it was, possibly null.
            val groups = WatchsDBManagaer.getInstance()?.getGroupDao()?.getAll() ?: emptyList()
            if (groups.isNotEmpty()) {
                groupList.value =
                    WatchlistHelper.buildWatchlistItems(tabId, groups)
            }
            showDefaultState()
        }
    }

    /**
     * From NORMAL or SORT this sets the create titles; from CREATE it stays put, or moves to SORT
     * if sort mode was entered.
     */
    fun enterRenameState() = transitionState(STATE_CREATE)

    /**
     * Sends the tab models of the current items, skipping items without one, to updateGroupOrder;
     * onSuccess runs only on a true status, and nothing is sent while the list is null.
     */
    fun deleteSelectedGroups(onSuccess: () -> Unit) {
        groupList.value?.let { items ->
            val tabs = items.mapNotNull { it.tabModel }
            WatchsOptionalManager.updateGroupOrder(tabs) { status ->
                if (status) onSuccess()
            }
        }
    }

    fun cancelEditing() {
        // Only these fields are carried over, and other properties keep a fresh
        // WatchlistTabState's values.
        val items = groupList.value?.map {
            WatchlistTabState().apply {
                defaultTips = it.defaultTips
                title = it.title
                position = it.position
                tabType = it.tabType
                tabModel = it.tabModel
                selected = false
                editing = it.editing
                spanCount = it.spanCount
            }
        }
        // Observers get a rebuilt list of new objects with selected cleared, not the same items
        // edited in place.
        groupList.value = items as MutableList<WatchlistTabState>?
        showDefaultState()
    }

    fun setIllegalState(isIllegal: Boolean, illegalTips: String) {
        this.isIllegal = isIllegal
        this.illegalTips = illegalTips
    }

    fun enterSortState() = transitionState(STATE_SORT)

    fun showRenameTitles() {
        title.value = application.getString(WatchlistStrings.create_group_title)
        subtitle.value = application.getString(WatchlistStrings.edit_name_subtitle)
    }

    fun showEditingState() {
        // Same copy as in cancelEditing, except that selected is set on every copy.
        val items = groupList.value?.map {
            WatchlistTabState().apply {
                defaultTips = it.defaultTips
                title = it.title
                position = it.position
                tabType = it.tabType
                editing = it.editing
                spanCount = it.spanCount
                tabModel = it.tabModel
                selected = true
            }
        }
        title.value = application.getString(WatchlistStrings.group_count_title, groupList.value?.size ?: 0)
        groupList.value = items as MutableList<WatchlistTabState>?
        subtitle.value = application.getString(WatchlistStrings.editing_subtitle)
        buttonText.value = application.getString(WatchlistStrings.editing_button)
    }

    private fun showDefaultState() {
        title.value = application.getString(WatchlistStrings.group_count_title, groupList.value?.size ?: 0)
        subtitle.value = application.getString(WatchlistStrings.normal_subtitle)
        buttonText.value = application.getString(WatchlistStrings.normal_button)
    }

    fun showRenamePrompt() {
        title.value = application.getString(WatchlistStrings.rename_group_title)
        subtitle.value = application.getString(WatchlistStrings.edit_name_subtitle)
    }

    /**
     * Sets the flag that sends later CREATE exits back to SORT; the title is left unchanged.
     */
    fun enterSortMode() {
        sortModeActive = true
        subtitle.value = application.getString(WatchlistStrings.editing_subtitle)
        buttonText.value = application.getString(WatchlistStrings.editing_button)
    }

    /**
     * Passes the item's defaultTips, its title and its spanCount as a string to the service; on a
     * true status the item replaces the entry at its position, and the list is reassigned to
     * notify observers.
     */
    fun saveGroupName(
        item: UpdateItemData,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        watchlistService.renameGroup(
            item.editItem.defaultTips,
            item.editItem.title,
            item.editItem.spanCount.toString()
        ) { status ->
            if (status) {
                groupList.value = groupList.value?.also { updateGroupList ->
                    if (item.position >= updateGroupList.size) {
                        // The label leaves the whole service callback, so an out-of-range position
                        // neither stores the list nor calls onSuccess or onError.
                        return@renameGroup
                    }
                    updateGroupList.removeAt(item.position)
                    updateGroupList.add(item.position, item.editItem)
                }
                onSuccess?.invoke()
            } else {
                onError?.invoke()
            }
        }
    }

    /**
     * The index is checked before the service call; the callback later removes the item by that
     * same index from the same list object.
     */
    fun deleteGroupAt(position: Int, isDelete: Boolean) {
        groupList.value?.let { items ->
            if (position >= items.size) {
                Logs.info("the position is invalid in list position: $position")
                return
            }
            val targetGroup = items[position]
            watchlistService.deleteGroup(
                targetGroup.defaultTips,
                isDelete
            ) {
                items.removeAt(position)
                Logs.warn("remove the custom group with position $position")
                groupList.value = items
            }
        }
    }

    /**
     * The rename prompt appears only when this is called from EDIT; from NORMAL the transition
     * table turns the RENAME request into DONE.
     */
    fun startRename(groupListItemModel: WatchlistTabState, position: Int) {
        pendingEdit = UpdateItemData(groupListItemModel, position, true)
        transitionState(STATE_RENAME)
    }

    fun toggleVisibility(groupListItemModel: WatchlistTabState, position: Int) {
        // Any value other than 1 becomes 1 (2 → 1, 1 → 0); the save passes no callbacks, so a
        // failed save leaves the flipped value on the item.
        groupListItemModel.spanCount = if (groupListItemModel.spanCount == 1) 0 else 1
        saveGroupName(UpdateItemData(groupListItemModel, position, false))
    }

    /**
     * Runs the current state's action, then calls transitionState once; for SORT, CREATE and
     * RENAME that call passes the current state, and the service callbacks pick the state that
     * follows.
     */
    fun onConfirmClick(view: View) {
        var nextState = STATE_NORMAL
        when (pageState.value) {
            STATE_NORMAL -> {
                nextState = STATE_EDIT
            }

            STATE_SORT -> {
                deleteSelectedGroups {
                    transitionState(STATE_DONE)
                }
                // In SORT this final transition keeps SORT and only logs.
                nextState = STATE_SORT
            }

            STATE_CREATE -> {
                if (isIllegal) {
                    CustomToast.showText(application, illegalTips)
                    return
                }
                // The button stays disabled until createGroup answers, and both callbacks enable
                // it again.
                view.isEnabled = false
                renameGroup(
                    onSuccess = {
                        view.isEnabled = true
                        transitionState(STATE_DONE)
                    },
                    onError = {
                        view.isEnabled = true
                        transitionState(STATE_CREATE)
                    })
                // From CREATE this stays in CREATE, or switches to SORT if sort mode was entered
                // earlier.
                nextState = STATE_CREATE
            }

            STATE_RENAME -> {
                // With no pendingEdit nothing is saved, but the page still stays in RENAME.
                pendingEdit?.let {
                    it.editItem.title = groupName
                    saveGroupName(it,
                        onSuccess = { transitionState(STATE_NORMAL) },
                        onError = { transitionState(STATE_RENAME) })
                }
                nextState = STATE_RENAME
            }

            STATE_EDIT -> {
                nextState = STATE_NORMAL
            }
        }

        transitionState(nextState)
    }

    /**
     * Asks the service to create a group named groupName and passes its status on to one of the
     * two callbacks; the second callback value is ignored.
     */
    fun renameGroup(onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        watchlistService.createGroup(groupName) { status, _ ->
            if (status) {
                onSuccess?.invoke()
            } else {
                onError?.invoke()
            }
        }
    }

    /** Ignores exceptions thrown while loading the initial data. */
    private class ExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    companion object {
        // Page states handled by transitionState
        private const val STATE_NORMAL = 0
        private const val STATE_EDIT = 1
        private const val STATE_RENAME = 2
        private const val STATE_CREATE = 3
        private const val STATE_SORT = 4
        /**
         * From DONE, or from a null or unknown value, the next transitionState call goes to NORMAL
         * without touching the labels.
         */
        private const val STATE_DONE = 5
    }
}
