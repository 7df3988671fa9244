/*
 * Shows images in a swipeable pager with a "current/total" toolbar title. For local URI images, it
 * can also delete the current image after a confirmation dialog. Arguments supply the start
 * position, a download flag and a URL list. Any non-empty URL list switches the mode to URL, which
 * hides and disables the delete action. initArguments must run before initViews, because it fills
 * imageList and creates the adapter that updateToolbar pushes data into. Deletions and back
 * requests go to the callback set by setListener, and both the back action and an emptied list end
 * in needLoadOnVisible, which calls onBack.
 */
package com.bytedance.eai.common.imagedetail.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.renrazo.campai.R

class ImageDetailFragment : BaseFragment() {
    /**
     * Receives the edited list and back requests; while null, those events are silently dropped.
     */
    private var listener: ImageDetailCallback? = null
    /**
     * Zero-based index of the shown page, kept in sync by onPageSelected and by deletion.
     */
    private var position = 0
    /**
     * Stays TYPE_URI unless initArguments finds at least one URL.
     */
    private var dataType = DataType.TYPE_URI
    private var imageList = ArrayList<ImageItem>()
    private var enableDownload = false

    /**
     * Created lazily, so the first access in onCreate creates it, scoped to this fragment.
     */
    private val viewModel: ImageDetailViewModel by lazy {
        ViewModelProvider(this).get(ImageDetailViewModel::class.java)
    }

    private var pagerAdapter: ImageDetailPagerAdapter? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.da
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment not yet attached to an activity passes a null intent here.
        viewModel.handleIntent(activity?.intent, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initViews()
    }
    private fun initArguments() {
        // With no arguments bundle, this falls back to page 0, no download button and an empty
        // list.
        position = arguments?.getInt("fragment_key_position") ?: 0
        enableDownload = arguments?.getBoolean("fragment_key_enable_download") ?: false
        val urlList = arguments?.getStringArrayList("fragment_key_image_urls") ?: arrayListOf()
        if (urlList.isNotEmpty()) {
            dataType = DataType.TYPE_URL
        }
        urlList.forEach {
            val item = ImageItem().apply {
                url = it
            }
            imageList.add(item)
        }
        // The adapter is created here, before initViews, so updateToolbar's setData call has an
        // adapter to fill.
        pagerAdapter = ImageDetailPagerAdapter(requireContext(), this, enableDownload)
        requireView().findViewById<ViewPager>(R.id.ami).apply {  // Find ViewPager by ID
            adapter = pagerAdapter
            this.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Qualified because the listener parameter shadows the field; the title is
                    // one-based, so selecting index 2 of 5 images shows "3/5".
                    this@ImageDetailFragment.position = position
                    requireView().findViewById<CommonToolbarLayout>(R.id.ae1).setTitle("${this@ImageDetailFragment.position + 1}/${imageList.size}")
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    private fun initViews() {
        setupToolbar()
        // With no images the title is left as set up and the pager is never given data.
        if (imageList.isNotEmpty()) {
            updateToolbar()
        }
    }

    /**
     * Styles toolbar slots 1 and 2, puts an icon on slot 4, and routes action clicks.
     */
    private fun setupToolbar() {
        requireView().findViewById<CommonToolbarLayout>(R.id.ae1).apply {  // Find CommonToolbarLayout by ID
            setIsLightStatusBar(false)
            setTextSizeAt(2, 16)
            setTextSizeAt(1, 16)
            setTextColorAt(2, resources.getColor(R.color.rl))
            setTextColorAt(1, resources.getColor(R.color.rl))
            getTextViewAt(4).setCompoundDrawablesWithIntrinsicBounds(R.drawable.xm, 0, 0, 0)
            setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
                override fun onActionClick(id: Int) {
                    // Action id 4 leaves the viewer through needLoadOnVisible.
                    if (id == 4) {
                        needLoadOnVisible()
                        return
                    }
                    // Action id 1 acts only in URI mode; in URL mode the slot is hidden and
                    // ignored here.
                    if (id == 1) {
                        when (dataType) {
                            DataType.TYPE_URI -> {
                                // Declared before construction so both button lambdas can capture
                                // it and dismiss the same dialog.
                                var dialog: TwoButtonDialog? = null
                                dialog = TwoButtonDialog(
                                    requireActivity(),
                                    { dialog?.dismiss() },
                                    {
                                        dialog?.dismiss()
                                        // The guard keeps removeAt in range. For example, deleting
                                        // index 2 of 3 leaves 2 images, position 1 and title
                                        // "2/2". Deleting index 0 gives -1, which is clamped back
                                        // to 0.
                                        if (imageList.size > position) {
                                            imageList.removeAt(position)
                                            position--
                                            if (position < 0) {
                                                position = 0
                                            }
                                            updateToolbar()
                                        }
                                        // Called even when the guard skipped removal, so the
                                        // listener always gets the current list and index.
                                        listener?.onImageSelected(imageList, position)
                                        // Deleting the last image closes the viewer instead of
                                        // showing an empty pager.
                                        if (imageList.size == 0) {
                                            needLoadOnVisible()
                                        }
                                    },
                                    "\u786e\u5b9a\u5220\u9664\u6b64\u5f20\u7167\u7247\u5417?", "", "",
                                    "\u53d6\u6d88", "\u786e\u8ba4",
                                    true,
                                )
                                dialog?.show()
                            }
                            else -> {
                                // Do nothing for other data types
                            }
                        }
                    }
                }
            })
        }
    }

     /**
      * Replaces any earlier listener; it should be set before the user can delete or go back.
      */
     fun setListener(listener: ImageDetailCallback) {
        this.listener = listener
    }

    /**
     * Returns early if the view is gone, so it is safe to call after onDestroyView.
     */
    fun updateToolbar() {
        val commonBar = view?.findViewById<CommonToolbarLayout>(R.id.ae1) ?: return  // Find CommonToolbarLayout by ID
        val totalCount = imageList.size
        when (dataType) {
            DataType.TYPE_URI -> {
                commonBar.getTextViewAt(1).text = "\u5220\u9664"
                commonBar.getTextViewAt(1).visibility = View.VISIBLE
            }
            // Hiding slot 1 in URL mode makes deletion unreachable for remote images.
            DataType.TYPE_URL -> commonBar.getTextViewAt(1).visibility = View.GONE
            else -> {
                // Do nothing for other data types
            }
        }
        // An empty list shows a blank title instead of "1/0".
        if (totalCount > 0) {
            commonBar.setTitle("${position + 1}/$totalCount")
        } else {
            commonBar.setTitle("")
        }
        // Passes the same list instance, so the adapter sees later removals too.
        pagerAdapter?.setData(imageList)
        // false jumps straight to the page without a smooth scroll animation.
        requireView().findViewById<ViewPager>(R.id.ami).setCurrentItem(position, false)  // Find ViewPager by ID
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns false after asking the listener to go back.
     */
    override fun needLoadOnVisible(): Boolean {
        listener?.onBack()
        return false
    }
}
