/*
 * Shows a searchable list of area codes grouped under title headers, with a side letter index for
 * jumping between groups. initViews builds the adapter, header decoration and listeners;
 * initViewModel then feeds one result into the adapter items, the decoration titles and the
 * sidebar letters together. While the search text is non-empty, the sidebar is hidden and the
 * header decoration is taken off the list. A skin observer recolors the headers. Picking a code
 * saves it, passes it back to the previous navigation destination and pops this screen.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.widget.recyclerview.TitleItemDecoration
import cn.belnorex.passport.databinding.PassportActivityAreaCodeBinding
import cn.belnorex.passport.login.adapter.AreaCodeItemViewBinder
import cn.belnorex.passport.login.business.AreaCodeViewModel
import cn.belnorex.passport.login.business.AreaCodeViewModelFactory
import cn.belnorex.passport.login.business.model.AreaCodeItemModel
import cn.belnorex.passport.widget.SideBar
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.skin.component.SkinObservable
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.prefs.PreferenceFacade
import resources.R
import app.skin.SkinObserver
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder

class AreaCodeFragment : BaseViewBindingFragment<PassportActivityAreaCodeBinding>() {

  lateinit var adapter: MultiTypeAdapter
  lateinit var viewModel: AreaCodeViewModel
  private var titleDecoration: TitleItemDecoration? = null
  /**
   * Last filter state applied, so applyFilter acts only when the state flips.
   */
  private var isFiltering = false
  /**
   * Tracks whether titleDecoration is currently added to the RecyclerView, so that it is never
   * added twice or removed when absent.
   */
  private var decorationAttached = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as? LoginActivity)?.setCanFinish(false)
    // initViews must run first: the LiveData observer uses the lateinit adapter and
    // titleDecoration, which initViews creates.
    initViews()
    initViewModel()
    SkinManager.getInstance().addObserver(themeObserver)
  }

  // Re-applies the group title colors when the skin changes
  private val themeObserver = object : SkinObserver {
    // The decoration is removed and re-added around the color change so the list redraws with the
    // new colors. While a search hides the headers, only the colors change and the decoration
    // stays off.
    override fun onUpdate(observable: SkinObservable, data: Any?) {
      titleDecoration?.apply {
        if (decorationAttached) {
          binding.rvAreaCode.removeItemDecoration(this)
        }
        titleBgColor = SkinColorHelper.getDownColor(requireContext())
        titleTextColor = SkinColorHelper.getTextColor(requireContext())

        if (decorationAttached) {
          binding.rvAreaCode.addItemDecoration(this)
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    SkinManager.getInstance().removeObserver(themeObserver)
  }

  private fun initViewModel() {
    // "86" applies only when the key is missing; with no arguments at all, null reaches the
    // factory.
    val areaCode = arguments?.getString("areaCode", "86")
    viewModel = ViewModelProvider(this, AreaCodeViewModelFactory(areaCode))[AreaCodeViewModel::class.java]
    titleDecoration?.titleOffset = ScreenUtils.dpToPx(15f)
    // first holds the items and second the titles. The sidebar keeps distinct one-character
    // titles, so ["A","A","B","AB"] gives ["A","B"].
    viewModel.getResultLiveData().observe(viewLifecycleOwner) {
      adapter.items = it.first
      titleDecoration?.titles = it.second
      adapter.notifyDataSetChanged()
      binding.sideBar.letters = (
        it.second.distinct()
          .filter { letter -> letter.length == 1 } // 过滤掉非单个字母的项
      )
    }
    viewModel.loadAreaCodes(binding.rvAreaCode.context)
  }

  private fun onAreaCodeSelected(item: AreaCodeItemModel) {
    PreferenceFacade.writeStringWithSuffix("KEY_REGISTER_AREA_CODE", value = item.Code)

    // Hands the code to the previous destination through its SavedStateHandle LiveData
    // "area_code". If there is no previous entry, nothing is written, but the screen still pops.
    binding.rvAreaCode.findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<String>("area_code")?.value = item.Code

    binding.rvAreaCode.findNavController().popBackStack()
  }

  private fun initViews() {
    binding.ctAreaCodePage.apply {
      addItem(BoldTextItem(requireContext())).apply {
        text = getString(R.string.p3_area_code)
        setTextAppearance(requireContext(), R.style.Typography_H3)
      }

      addItem(ToolbarButtonBuilder(requireContext(), 0).setColorRes(R.color.primary).onClick {
        it!!.findNavController().popBackStack()
      })
    }
    // 初始化 Adapter 并注册 ViewBinder
    adapter = MultiTypeAdapter()
    // The binder gets a callback that routes a tapped item to onAreaCodeSelected.
    adapter.register(AreaCodeItemModel::class.java, AreaCodeItemViewBinder { item -> onAreaCodeSelected(item) })
    binding.rvAreaCode.adapter = adapter
    binding.rvAreaCode.layoutManager = LinearLayoutManager(binding.rvAreaCode.context)
    // 添加分组Title
    val context = binding.rvAreaCode.context
    val textColor = SkinColorHelper.getTextColor(requireContext())
    val bgColor = SkinColorHelper.getDownColor(requireContext())
    titleDecoration = TitleItemDecoration(context, titleBgColor = bgColor, titleTextColor = textColor)
    titleDecoration?.titleOffset = ScreenUtils.dpToPx(15f)
    binding.rvAreaCode.addItemDecoration(titleDecoration!!)
    decorationAttached = true

    binding.sideBar.setOnTouchLetterChangeListener(object : SideBar.OnTouchLetterChangeListener {
      override fun onTouchLetterChanged(letter: String?) {
        // The first title equal to the touched letter is treated as the adapter position of that
        // group's first item. An unmatched letter gives -1 and no scroll. Offset 0 puts the item
        // at the top.
        val index = titleDecoration?.titles?.indexOfFirst { it == letter } ?: -1
        if (index != -1) {
          (binding.rvAreaCode.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        }
      }
    })


    binding.etSearch.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        val query = s?.toString()?.trim() ?: ""
        binding.ivClear.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        // Runs before filterAreaCodes, so the headers and sidebar are switched before the filtered
        // results arrive.
        applyFilter(query.isNotEmpty())
        viewModel.filterAreaCodes(query)
      }
    })

    binding.ivClear.setOnClickListener {
      // Setting empty text fires afterTextChanged with an empty query. That hides this button,
      // restores the sidebar and headers, and filters with "".
      binding.etSearch.setText("")
    }
  }

  private fun applyFilter(filter: Boolean) {
    if (isFiltering != filter) {
      isFiltering = filter
      if (filter) {
        binding.sideBar.visibility = View.GONE
        titleDecoration?.let { decoration ->
          if (decorationAttached) {
            binding.rvAreaCode.removeItemDecoration(decoration)
            decorationAttached = false
          }
        }
      } else {
        binding.sideBar.visibility = View.VISIBLE
        titleDecoration?.let { decoration ->
          if (!decorationAttached) {
            binding.rvAreaCode.addItemDecoration(decoration)
            decorationAttached = true
          }
        }
      }
    }
  }

  companion object
}
