/*
 * Hosts the homework submit page and a full-size image preview as two fragments in the m7
 * container, showing the preview by toggling its visibility while the submit page stays shown. The
 * activity owns the shared state: lessonId, read from the intent extras in initViews, and the
 * selectedImages list, exposed through getSelectedImages and setSelectedImages and replaced by the
 * preview after edits. initData must create both fragments before switchFragment runs, because
 * switchFragment dereferences imageDetailFragment with !!. currentTag records the visible page so
 * onBackPressed can close the preview, let the submit page prompt before exit, or finish.
 */
package com.renrazo.campai.course.homework

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.router.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import com.renrazo.campai.course.homework.submit.HomeWorkSubmitFragment
import com.renrazo.campai.course.homework.submit.SubmitListener
import com.renrazo.campai.guix.FragmentHelper
import com.renrazo.campai.guix.imagedetail.fragment.ImageDetailFragment
import com.renrazo.campai.guix.imagedetail.fragment.ImageDetailListener
import com.renrazo.campai.guix.imagedetail.fragment.ImageItem
import com.renrazo.campai.xspace.common.BaseActivity
import com.ss.android.agilelogger.a_2

class HomeWorkSubmitActivity : BaseActivity<MvpPresenter<*>>(), PresenterProvider {
    /**
     * Delegates to newPresenter, which returns the concrete HomeWorkSubmitPresenter type.
     */
    public override fun createPresenter(context: Context): MvpPresenter<*> {
        return newPresenter(context)
    }

    /**
     * Returns PatchProxy's result cast to HomeWorkSubmitPresenter when the proxy reports the call
     * as supported; otherwise builds a new HomeWorkSubmitPresenter for the context.
     */
    fun newPresenter(context: Context): HomeWorkSubmitPresenter {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 14269)
        if (result.isSupported) {
            return result.result as HomeWorkSubmitPresenter
        }
        return HomeWorkSubmitPresenter(context)
    }

    companion object {
        /**
         * Redirect target passed to the PatchProxy.proxy calls in this class; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Stays 0 until initViews reads lesson_id, and remains 0 when the extras carry none.
     */
    private var lessonId: Long = 0

    private var submitFragment: HomeWorkSubmitFragment? = null // 提交作业的主页面
    private var imageDetailFragment: ImageDetailFragment? = null // 图片大图预览
    /**
     * The page in front; switchFragment writes it and onBackPressed branches on it.
     */
    private var currentTag: SelectFragmentTag = SelectFragmentTag.SUBMIT
    /**
     * Replaced rather than mutated by setSelectedImages and onImagesUpdated, so a list obtained
     * earlier from getSelectedImages goes stale.
     */
    private var selectedImages: ArrayList<Uri> = ArrayList() // 选中的图片列表
    /**
     * Last index reported by the preview's onImagesUpdated; starts at 0.
     */
    var selectedIndex = 0

    override fun getContentViewLayoutId(): Int {
        return R.layout.cx
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14263).isSupported) {
            return
        }
        super.initData()
        initFragments()
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14268).isSupported) {
            return
        }
        super.initViews()
        val param = i.a(intent.extras)
        // Falls back to 0 when param or its lesson_id value is null.
        lessonId = param?.b("lesson_id")?.toLong() ?: 0
    }

    fun getLessonId(): Long {
        return lessonId
    }

    /**
     * Returns the stored list itself, not a copy, so callers share it with the activity.
     */
    fun getSelectedImages(): ArrayList<Uri> {
        return selectedImages
    }

    fun setSelectedImages(currentList: ArrayList<Uri>) {
        if (PatchProxy.proxy(arrayOf<Any>(currentList), this, changeQuickRedirect, false, 14261).isSupported) {
            return
        }
        // Stores the caller's list by reference.
        this.selectedImages = currentList
    }

    private fun initFragments() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14262).isSupported) {
            return
        }
        // The null checks create and add each fragment once, even if initFragments runs again.
        if (submitFragment == null) {
            submitFragment = HomeWorkSubmitFragment()
            submitFragment?.setListener(object : SubmitListener {
                override fun onImageClick(index: Int) {
                    if (PatchProxy.proxy(arrayOf<Any>(index), this, changeQuickRedirect, false, 14257).isSupported) {
                        return
                    }
                    showImageDetail(index)
                }

            })
            // Both fragments go into the m7 container; only the submit fragment is also attached.
            FragmentHelper.addFragment(this, submitFragment!!, R.id.m7)
            FragmentHelper.attachFragment(this, submitFragment!!)
        }
        if (imageDetailFragment == null) {
            imageDetailFragment = ImageDetailFragment()
            FragmentHelper.addFragment(this, imageDetailFragment!!, R.id.m7)
        }
        // Hides the freshly added preview so the submit page is what shows first.
        switchFragment(SelectFragmentTag.SUBMIT)
    }

    fun showImageDetail(index: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(index), this, changeQuickRedirect, false, 14267).isSupported) {
            return
        }
        // The preview is shown before setImages hands it the list and the tapped index.
        switchFragment(SelectFragmentTag.IMAGE_DETAIL)
        // 这里只展示用户选中的
        imageDetailFragment?.setImages(uriList = selectedImages, position = index, listener = object : ImageDetailListener {
                override fun onImagesUpdated(
                    currentList: ArrayList<ImageItem>,
                    index: Int
                ) {
                    if (PatchProxy.proxy(arrayOf<Any>(currentList, index), this, changeQuickRedirect, false, 14258).isSupported) {
                        return
                    }
                    // Rebuilds the URI list from the preview's items, skipping items whose uri is
                    // null: items [a, null, c] yield [a, c]. The new list replaces selectedImages
                    // instead of editing it.
                    val images = ArrayList<Uri>()
                    currentList.forEach {
                        if (it.uri != null) {
                            images.add(it.uri!!)
                        }
                    }
                    selectedImages = images
                    selectedIndex = index
                }

                override fun onBack() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14259).isSupported) {
                        return
                    }
                    // Return to the submit page, then call refreshSelectedImages on it so the
                    // preview's edits reach it.
                    switchFragment(SelectFragmentTag.SUBMIT)
                    submitFragment?.refreshSelectedImages()
                }
            })

    }
    /**
     * Only the preview fragment is shown or hidden; the submit fragment stays shown. Requires
     * initFragments to have run, since imageDetailFragment is dereferenced with !!.
     */
    fun switchFragment(tag: SelectFragmentTag) {
        if (PatchProxy.proxy(arrayOf<Any>(tag), this, changeQuickRedirect, false, 14264).isSupported) {
            return
        }
        currentTag = tag
        when (tag) {
            SelectFragmentTag.SUBMIT -> {
                FragmentHelper.hideFragment(this, imageDetailFragment!!)
            }
            SelectFragmentTag.IMAGE_DETAIL -> {
                FragmentHelper.showFragment(this, imageDetailFragment!!)
            }
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14266).isSupported) {
            return
        }
        a_2.a("HomeWorkSubmitActivity", " onBackPressed --> selectTag:$currentTag")
        when (currentTag) {
            SelectFragmentTag.SUBMIT -> {
                a_2.a("HomeWorkSubmitActivity", " onBackPressed --> SUBMIT:")
                // When showExitConfirm returns true the back press is consumed; a null fragment or
                // false falls through to finish().
                if (submitFragment != null && submitFragment!!.showExitConfirm()) {
                    return
                }
            }
            SelectFragmentTag.IMAGE_DETAIL -> {
                a_2.a("HomeWorkSubmitActivity", " onBackPressed --> IMAGE_DETAIL:")
                // 当前页面是大图预览页，先返回上一级页面，更新数据
                switchFragment(SelectFragmentTag.SUBMIT)
                submitFragment?.refreshSelectedImages()
                // Returning here keeps this back press from finishing the activity.
                return
            }
        }
        // Reached only from the SUBMIT branch without a confirm prompt; super.onBackPressed is not
        // called, finish() closes the activity directly.
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Trace markers bracket the super call, true before and false after; onResume and onStart
        // follow the same pattern.
        ActivityAgent.onTrace("com.renrazo.campai.course.homework.HomeWorkSubmitActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.renrazo.campai.course.homework.HomeWorkSubmitActivity", "onCreate", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.campai.course.homework.HomeWorkSubmitActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.campai.course.homework.HomeWorkSubmitActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.campai.course.homework.HomeWorkSubmitActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.campai.course.homework.HomeWorkSubmitActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the opening true marker is sent here.
        ActivityAgent.onTrace("com.renrazo.campai.course.homework.HomeWorkSubmitActivity", "onWindowFocusChanged",
            true)
        super.onWindowFocusChanged(hasFocus)
    }

}
