/*
 * Drives a homework-submission screen. It reads the picked images and the lesson id from the
 * hosting HomeWorkSubmitActivity, asks the PresenterProvider presenter for preparation info, and
 * shows the images in a three-column grid with an add tile. New picks are merged into selectedUris
 * after duplicates are dropped and the cap is applied, then written back to the activity and
 * pushed to the adapter, which also switches the submit button on or off. Submitting goes through
 * a confirm dialog to presenter.submit, and the presenter reports back through the
 * LandingFinishView callbacks. A successful result plays a timed reward sequence on mainHandler
 * before the screen closes.
 */
package com.renrazo.campai.course.homework.submit

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.R
import com.renrazo.campai.course.homework.HomeWorkSubmitActivity
import com.renrazo.campai.course.homework.submit.adapter.GridSpacingItemDecoration
import com.renrazo.campai.course.homework.submit.adapter.HomeWorkImageAdapter
import com.renrazo.campai.course.homework.submit.adapter.ImageClickListener
import com.renrazo.campai.course.homework.submit.widget.HomeWorkBoxView
import com.renrazo.campai.course.toolbar.CoinView
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.dialog.ConfirmDialog
import com.renrazo.uikit.dialog.LoadingDialog
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.guix.widget.FullyGridLayoutManager
import com.renrazo.campai.model.nano.RespOfGetMyLessonHomeworkPrepare
import com.renrazo.campai.model.nano.RespOfSubmitHomework
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.campai.xspace.XSpaceNavigator
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.doraemon.utility.JsonUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.toast.ToastUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import org.json.JSONObject
import java.io.File

class HomeWorkSubmitFragment : BaseFragment<MvpPresenter<*>>(), LandingFinishView {
    private var loadingDialog: LoadingDialog? = null
    private var imageAdapter: HomeWorkImageAdapter? = null

    /**
     * Cap on selectedUris; it is copied to the adapter's maxCount and checked in onImagesSelected.
     */
    private var maxImageCount = 20

    /**
     * Working copy of the chosen images; replaced by the activity's list in loadInitialData and
     * refreshSelectedImages, and written back with setSelectedImages after each merge.
     */
    private var selectedUris = ArrayList<Uri>()
    private var listener: SubmitListener? = null
    /**
     * Filled from activity.getLessonId() and reused for the first fetch, the network retry and
     * submit.
     */
    private var homeworkId: Long = 0
    /**
     * Limits the upload-failure toast to one showing until the user retries or resubmits, both of
     * which reset it to false.
     */
    private var uploadFailureToasted: Boolean = false

    /**
     * The adapter reports whether the tapped cell is the add tile. That tile opens the picker
     * through the presenter; any other cell passes its position to the listener from setListener,
     * and nothing happens if none was set.
     */
    private val imageClickListener = object : ImageClickListener {
        override fun onItemClick(view: View, position: Int, isAdd: Boolean) {
            if (isAdd) {
                (presenter as PresenterProvider).openImagePicker()
            } else {
                listener?.onImageClicked(position)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.rz_homework_submit
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return newPresenter(context)
    }

    override fun isLoginRequired(): Boolean {
        return showExitConfirm()
    }

    fun newPresenter(context: Context): PresenterProvider {
        return PresenterProvider(context)
    }

    /**
     * The grid has three columns with a 7 dp gap, and the adapter gets maxImageCount as its
     * maxCount.
     */
    override fun onViewCreated3(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        val layoutManager = FullyGridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.a2n).layoutManager = layoutManager

        view.findViewById<RecyclerView>(R.id.a2n).addItemDecoration(GridSpacingItemDecoration(3, DimenUtils.dpToPx(7), false))

        imageAdapter = HomeWorkImageAdapter(context, imageClickListener)
        imageAdapter?.maxCount = maxImageCount
        view.findViewById<RecyclerView>(R.id.a2n).adapter = imageAdapter
    }

    override fun loadInitialData() {
        val params: JSONObject = JsonUtils.create(null)
        params.put("page_name", "lesson_page")
        params.put("content", "homework_submit")
        com.ss.android.common.b.a_2.a("enter_page", params)

        // Casts the host without a check, so this fragment must sit in a HomeWorkSubmitActivity or
        // the cast throws ClassCastException.
        val activity = activity as HomeWorkSubmitActivity
        selectedUris = activity.getSelectedImages()
        homeworkId = activity.getLessonId()
        (presenter as PresenterProvider).fetchPrepare(homeworkId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the delayed reveal, coin and finish runnables posted by onSubmitResult; otherwise
        // they would run after the view is gone and requireView would throw.
        mainHandler.removeCallbacksAndMessages(null)
        if (loadingDialog != null && loadingDialog!!.isShowing()) {
            loadingDialog!!.dismiss()
        }
    }

    override fun asFragment(): Fragment {
        return this
    }

    override fun showExceptionView() {
        view?.findViewById<ExceptionView>(R.id.pz)?.show()
    }

    override fun hideExceptionView() {
        view?.findViewById<ExceptionView>(R.id.pz)?.hide()
    }

    /**
     * The dialog is created once and reused; activity!! throws if the fragment is detached when
     * this is called.
     */
    override fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity!!)
        }
        loadingDialog?.setMessage(getString(R.string.p0), true, null)
        loadingDialog?.show()
    }

    override fun hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing()) {
            loadingDialog!!.dismiss()
        }
    }

    override fun showPrepareInfo(prepareInfo: RespOfGetMyLessonHomeworkPrepare) {
        requireView().findViewById<TextView>(R.id.a7p).text = prepareInfo.intro
        // Loads the teacher avatar with a 9 corner radius; a null teacher or avatar gives a null
        // url, and the same drawable serves as placeholder and error image.
        ImageLoaderUtils.loadRoundImage(requireView().findViewById<EZImageView>(R.id.a7n),
                prepareInfo.classTeacher?.teacherAvatar?.imageUrl, 9F, R.drawable.un, R.drawable.un)
    }

    override fun showNetworkErrorView() {
        // The retry callback refetches prepare info for the same homeworkId and returns true to
        // mark the callback as handled.
        requireView().findViewById<ExceptionView>(R.id.pz).showRetry(Handler.Callback {
            (presenter as PresenterProvider).fetchPrepare(homeworkId)
            true
        }, context?.getString(R.string.ha))
    }

    override fun onSubmitResult(homework: RespOfSubmitHomework) {
        // A repeated submission skips the reward sequence: it shows a toast, opens the homework
        // schema only when one is present, and finishes the activity at once.
        if (homework.repeatedSubmit) {
            ToastUtils.show(context, "你已经提交过作业啦")
            if (!TextUtils.isEmpty(homework.homeworkSchema)) {
                XSpaceNavigator.openSchema(context, homework.homeworkSchema)
            }
            activity?.finish()
            return
        }

        val view = requireView().findViewById<View>(R.id.fc)
        // Stays hidden while the backup image loads, until the 300 ms runnable makes it visible
        // again.
        view.visibility = View.INVISIBLE

        com.ss.android.agilelogger.a_2.a("HomeWorkSubmitFragment", "homeworkSchema : " + homework.homeworkSchema)
        ImageLoaderUtils.loadImage(requireView().findViewById<EZImageView>(R.id.eq), homework.backupImg?.imageUrl)

        // Both counts are converted to Int once and captured by the delayed runnables below.
        val rewardCoinsShowing = homework.rewardCoins.toInt()
        val coinInLesson = homework.coinInLesson.toInt()

        // Reward timeline, counted from this call: at 300 ms the view returns and the box shows
        // the reward, at 2000 ms the coins are added, and at 3400 ms the schema opens and the
        // activity finishes.
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                val view = requireView().findViewById<View>(R.id.fc)
                view.visibility = View.VISIBLE

                // When immersive mode is on, the close button and coin view sit below the status
                // bar (its height plus 10 dp); otherwise they use a fixed 40 dp.
                val topMargin: Int
                if (ImmersiveUtils.isImmersiveEnabled()) {
                    topMargin = StatusBarUtils.getStatusBarHeight(activity) + DimenUtils.dpToPx(10)
                } else {
                    topMargin = DimenUtils.dpToPx(40)
                }
                val closeView = requireView().findViewById<ImageView>(R.id.lt)
                val closeLayoutParams = closeView.layoutParams as RelativeLayout.LayoutParams
                closeLayoutParams.topMargin = topMargin

                // The coin view starts at coinInLesson minus the reward. For example, with 50 in
                // the lesson and 10 rewarded it shows 40, and the addCoins call at 2000 ms brings
                // it back to 50 while the box reveals 10.
                val coinView = requireView().findViewById<CoinView>(R.id.lz)
                val lp = coinView.layoutParams as RelativeLayout.LayoutParams
                lp.topMargin = topMargin
                // need subtract gains
                requireView().findViewById<CoinView>(R.id.lz).setCoinCount((coinInLesson - rewardCoinsShowing))

                requireView().findViewById<HomeWorkBoxView>(R.id.fd).showReward(rewardCoinsShowing)
            }
        }, 300)

        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                // Adds rewardCoinsShowing to the count set at 300 ms, so the view ends on
                // coinInLesson.
                requireView().findViewById<CoinView>(R.id.lz).addCoins(rewardCoinsShowing)
            }
        }, 2000)

        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                // Navigation happens only for a non-empty schema, but the activity finishes in
                // both cases.
                if (!TextUtils.isEmpty(homework.homeworkSchema)) {
                    XSpaceNavigator.openSchema(context, homework.homeworkSchema)
                }
                activity?.finish()
            }
        }, 3400)
    }

    override fun onUploadResult(fileList: ArrayList<File>?) {
        // A null list shows the exception view with a retry that clears the toast flag and asks
        // the presenter to retry the upload.
        if (fileList == null) {
            // Show failure view with a retry action
            requireView().findViewById<ExceptionView>(R.id.pz).showRetry(Handler.Callback {
                uploadFailureToasted = false
                (presenter as PresenterProvider).retryUpload()
                true
            }, context?.getString(R.string.ha))
        } else {
            // upload failed, user can click submit button to retry upload
            if (!uploadFailureToasted) {
                uploadFailureToasted = true
                ToastUtils.show(context, "图片上传失败, 请重新提交")
            }
            // Turns the submit button back on directly instead of through setSubmitEnabled, so
            // this tap resubmits without the confirm dialog.
            requireView().findViewById<TextView>(R.id.a6h).alpha = 1F
            requireView().findViewById<TextView>(R.id.a6h).setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    uploadFailureToasted = false
                    submitHomework()
                }
            })
        }
    }

    override fun onImagesSelected(imageUris: ArrayList<Uri>) {
        // An empty pick is ignored entirely: no click params are built and the list is not
        // refreshed.
        if (imageUris.size == 0) return

        val sensorsParams: JSONObject = JsonUtils.create(null)
        sensorsParams.put("page_name", "lesson_page")
        sensorsParams.put("content", "pic_submit")
        com.ss.android.common.b.a_2.a("click", sensorsParams)

        // remove duplicate uris
        var duplicateCount = 0
        // The loop is labelled so that a duplicate skips to the next picked uri; uris are compared
        // by their string form.
        imageUris@ for (itemUri in imageUris) {
            for (uri in selectedUris) {
                if (itemUri.toString() == uri.toString()) {
                    duplicateCount += 1
                    continue@imageUris
                }
            }

            // Example: with 19 already selected and three new unique picks, the first is added and
            // the second hits the cap of 20. That shows the limit toast and breaks, so the third
            // is neither added nor checked for duplicates.
            if (selectedUris.size < maxImageCount) {
                selectedUris.add(itemUri)
            } else {
                ToastUtils.show(context, "一次最多提交$maxImageCount 张照片")
                break
            }
        }

        // prompt the user
        if (duplicateCount > 0) {
            // duplicateCount covers only uris checked before any cap break.
            ToastUtils.show(context, "有$duplicateCount 张图片已选中, 请不要重复选择")
        }

        // set back onto activity
        val activity = activity as HomeWorkSubmitActivity
        // Writes back even when nothing was added; refreshImageList then switches submit on or off
        // by the list size.
        activity.setSelectedImages(selectedUris)
        refreshImageList()
    }

    /**
     * Only the left toolbar action is handled, and it goes through showExitConfirm.
     */
    private fun setupToolbar() {
        requireView().findViewById<CommonToolbarLayout>(R.id.a93).setIsLightStatusBar(true)
        requireView().findViewById<CommonToolbarLayout>(R.id.a93).setTitle(R.string.hn)

        requireView().findViewById<CommonToolbarLayout>(R.id.a93).getActionView(CommonToolbarLayout.ToolbarAlignType.LEFT)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.qy, 0, 0, 0)
        requireView().findViewById<CommonToolbarLayout>(R.id.a93).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onAction(actionId: Int) {
                if (actionId == CommonToolbarLayout.ToolbarAlignType.LEFT) {
                    showExitConfirm()
                }
            }
        })
    }

    /**
     * Returns true when it shows a confirm dialog because images are selected, and false after
     * finishing the activity at once when there are none. The dialog variable is declared before
     * it is built so the listeners can dismiss it.
     */
    fun showExitConfirm(): Boolean {
        if (selectedUris.size > 0) {
            var dialog: ConfirmDialog? = null
            dialog = ConfirmDialog(activity!!,
                    View.OnClickListener {
                        dialog?.dismiss()
                        activity?.finish()
                    },
                    View.OnClickListener {
                        dialog?.dismiss()
                    }, "退出后无法保留已上传的照片", null,
                    null, "确认退出", "继续上传", true)
            dialog?.show()
            return true
        } else {
            activity?.finish()
            return false
        }
    }

    fun setListener(listener: SubmitListener) {
        this.listener = listener
    }

    /**
     * Re-reads the activity's list, for callers that changed it, and refreshes the grid and submit
     * state.
     */
    fun refreshSelectedImages() {
        val activity = activity as HomeWorkSubmitActivity
        selectedUris = activity.getSelectedImages()
        refreshImageList()
    }

    /**
     * Keeps the adapter and the submit button in step: any non-empty selection switches submit on.
     */
    private fun refreshImageList() {
        imageAdapter?.updateDataList(selectedUris)
        setSubmitEnabled(selectedUris.size > 0)
    }

    /**
     * The off state dims the button to 0.2 alpha and removes its listener rather than calling
     * setEnabled. The on state asks for confirmation first, and the second listener passed to
     * ConfirmDialog is the one that submits.
     */
    private fun setSubmitEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            requireView().findViewById<TextView>(R.id.a6h).alpha = 1F
            requireView().findViewById<TextView>(R.id.a6h).setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    var dialog: ConfirmDialog? = null
                    dialog = ConfirmDialog(activity!!,
                            View.OnClickListener {
                                dialog?.dismiss()
                            },
                            View.OnClickListener {
                                dialog?.dismiss()
                                submitHomework()
                            },
                            "每课作业只可以提交一次，确认提交吗?", null,
                            null, "取消", "确认", true)
                    dialog?.show()
                }
            })
        } else {
            requireView().findViewById<TextView>(R.id.a6h).alpha = 0.2F
            requireView().findViewById<TextView>(R.id.a6h).setOnClickListener(null)
        }
    }

    /**
     * Switches submit off right after calling presenter.submit so a second tap cannot resend; it
     * comes back only through onUploadResult or an image refresh.
     */
    private fun submitHomework() {
        val presenter = presenter as PresenterProvider
        presenter.submit(homeworkId, selectedUris)
        setSubmitEnabled(false)

        val sensorsParams: JSONObject = JsonUtils.create(null)
        sensorsParams.put("page_name", "lesson_page")
        sensorsParams.put("content", "homework_submit")
        com.ss.android.common.b.a_2.a("click", sensorsParams)
    }

    companion object
}
