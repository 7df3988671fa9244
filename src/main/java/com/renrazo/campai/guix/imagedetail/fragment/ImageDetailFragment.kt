/*
 * Shows images in a full-screen pager under a toolbar titled "current/total", such as "3/5".
 * Images come either from fragment arguments as URL strings in initData or from setImages, and
 * land in one images list that the pager adapter holds by reference. The fragment's position field
 * tracks the page on screen. In URI mode the toolbar's right action confirms and deletes the
 * current image, then reports the new list and position to the listener. refreshUi pushes images,
 * mode and position into the toolbar and pager, and does nothing until the view exists.
 */
package com.renrazo.campai.guix.imagedetail.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.frameworks.app.fragment.AbsMvpFragment
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.dialog.ConfirmDialog

class ImageDetailFragment : AbsMvpFragment<ImageDetailPresenter>(), ImageDetailView {

    @JvmField
    var position: Int = 0
    @JvmField
    var images: ArrayList<ImageItem> = arrayListOf()
    @JvmField
    var dataType: DataType = DataType.TYPE_URI
    @JvmField
    var listener: ImageDetailListener? = null
    private var pagerAdapter: ImageDetailPagerAdapter? = null

    companion object {}



    override fun getLayoutId(): Int {
        return R.layout.rz_image_detail
    }

    override fun onViewBound(view: View?) {
    }

    override fun createPresenter(context: Context): ImageDetailPresenter {
        return ImageDetailPresenter(context)
    }





    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        setupToolbar()
        if (images.isNotEmpty()) {
            refreshUi()
        }
    }

    override fun initData() {
        // With no arguments the fragment starts on the first page.
        position = arguments?.getInt("fragment_key_position") ?: 0
        val urls = arguments?.getStringArrayList("fragment_key_image_urls") ?: arrayListOf<String>()
        // Any URL argument switches to URL mode, so refreshUi hides the delete action.
        if(!urls.isNullOrEmpty()){
            dataType = DataType.TYPE_URL
        }
        // URLs are appended to whatever images already holds; the list is not cleared first.
        for (url in urls) {
            val item = ImageItem()
            item.url = url
            images.add(item)
        }

        // Needs context and view to exist already, since the !! operators throw otherwise.
        pagerAdapter = ImageDetailPagerAdapter(context!!)
        view!!.findViewById<ViewPager>(R.id.ad2)!!.adapter = pagerAdapter
        view!!.findViewById<ViewPager>(R.id.ad2).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps position in step with the visible page, so a delete removes the image
                // being shown; page index 2 of 5 gives the title "3/5".
                this@ImageDetailFragment.position = position
                view!!.findViewById<CommonToolbarLayout>(R.id.a93)!!
                        .setTitle("${this@ImageDetailFragment.position + 1}/${images.size}")
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    // Toolbar child view types: 1 = right text, 2 = left text, 4 = back icon
    private fun setupToolbar() {
        view!!.findViewById<CommonToolbarLayout>(R.id.a93).setIsLightStatusBar(false)
        view!!.findViewById<CommonToolbarLayout>(R.id.a93)!!.setChildViewTextSize(CommonToolbarLayout.ToolbarAlignType.CENTER, 16)
        view!!.findViewById<CommonToolbarLayout>(R.id.a93)!!.setChildViewTextSize(CommonToolbarLayout.ToolbarAlignType.RIGHT, 16)
        view!!.findViewById<CommonToolbarLayout>(R.id.a93)!!.setChildViewTextColor(CommonToolbarLayout.ToolbarAlignType.CENTER, resources.getColor(R.color.i))
        view!!.findViewById<CommonToolbarLayout>(R.id.a93)!!.setChildViewTextColor(CommonToolbarLayout.ToolbarAlignType.RIGHT, resources.getColor(R.color.i))
        view!!.findViewById<CommonToolbarLayout>(R.id.a93)!!.getChildView(CommonToolbarLayout.ToolbarAlignType.LEFT)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.qz, 0, 0, 0)

        view!!.findViewById<CommonToolbarLayout>(R.id.a93).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onToolbarActionClick(mode: Int) {
                // Mode values match the toolbar child view types: LEFT is back, RIGHT the right text.
                if (mode == CommonToolbarLayout.ToolbarAlignType.LEFT) {
                    onBackPressed()
                }

                if (mode == 1) {
                    when (this@ImageDetailFragment.dataType) {
                        DataType.TYPE_URI -> {
                            // The dialog is declared before it is built so the two click lambdas
                            // can dismiss it.
                            var dialog: ConfirmDialog? = null
                            dialog = ConfirmDialog(activity!!, View.OnClickListener {
                                dialog?.dismiss()
                            }, View.OnClickListener {
                                dialog?.dismiss()
                                // Deletes only when position is a valid index. With 3 images at
                                // position 2, the list drops to 2 and position to 1, giving "2/2";
                                // deleting at position 0 gives -1, which is clamped back to 0.
                                if (images.size > position) {
                                    images.removeAt(position)
                                    position--
                                    if (position < 0) {
                                        position = 0
                                    }
                                    refreshUi()
                                }
                                // The listener is told even when nothing was removed, and it gets
                                // the same list instance the fragment and adapter share.
                                this@ImageDetailFragment.listener?.onImagesChanged(images, this@ImageDetailFragment.position)
                                // Once the last image is gone the screen closes through
                                // onBackPressed.
                                if (images.size == 0) {
                                    onBackPressed()
                                }
                            }, "确定删除此张照片吗?", cancelText = "取消", confirmText = "确认", cancelable = true)
                            dialog.show()
                        }
                        DataType.TYPE_URL -> {

                        }
                    }
                }
            }
        })
    }

    /**
     * Rebuilds images from scratch with URIs first, then URLs. The dataType argument is taken as
     * given, whichever list is filled. If the view does not exist yet, refreshUi returns at once,
     * and initViews later shows non-empty images.
     */
    fun setImages(dataType: DataType = DataType.TYPE_URI, uriList: ArrayList<Uri> = arrayListOf(), urlList: ArrayList<String> = arrayListOf(), position: Int = 0, listener: ImageDetailListener) {
        this.dataType = dataType
        this.position = position
        this.listener = listener
        this.images.clear()
        for (i in uriList) {
            val data = ImageItem()
            data.uri = i
            this.images.add(data)
        }
        for (j in urlList) {
            val data = ImageItem()
            data.url = j
            this.images.add(data)
        }

        refreshUi()
    }

    fun setListener(listener: ImageDetailListener) {
        this.listener = listener
    }

    private fun refreshUi() {
        // Returns early before the view is created, so setImages is safe to call first.
        val toolbar: CommonToolbarLayout = view?.findViewById(R.id.a93) ?: return
        when (this@ImageDetailFragment.dataType) {
            DataType.TYPE_URI -> {

                toolbar.getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT).text = "删除"
                toolbar.getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT).visibility = View.VISIBLE
            }

            DataType.TYPE_URL -> {

                toolbar.getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT).visibility = View.GONE
            }
        }
        // An empty list gets a blank title rather than "1/0".
        if (this.images!!.size > 0) {
            toolbar.setTitle("${this.position + 1}/${this.images!!.size}")
        } else {
            toolbar.setTitle("")
        }
        // pagerAdapter stays null until initData runs, so the pager is only refreshed after that.
        pagerAdapter?.setImages(this.images!!)
        // Jumps to the page without animation, keeping pager and title in step after a delete.
        requireView().findViewById<ViewPager>(R.id.ad2)!!.setCurrentItem(this.position, false)
    }

    /**
     * Only notifies the listener, which decides whether to close; the result is always false.
     */
    private fun onBackPressed():Boolean {
        listener?.onClose()
        return false
    }

}
