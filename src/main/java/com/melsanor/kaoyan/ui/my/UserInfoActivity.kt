/*
 * Shows the logged-in user's avatar, display name and ID, and lets the user replace the avatar
 * from the camera or the album. Tapping the avatar opens UpdataHeadDialog, whose choice starts
 * TakePictureUtils, and the picked file comes back through its callback to
 * ChangeHeadViewModel.uploadImg. A successful upload's file_id is then passed to update, and the
 * returned head_url is cached in LoginUserInfoHelper before the views are redrawn. Activity
 * results and permission results must be forwarded to takePictureUtils, so it has to exist before
 * either callback arrives.
 */
package com.melsanor.kaoyan.ui.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.comm_core.helper.loadImg
import com.melsanor.comm_core.utils.TakePictureUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.ui.my.viewmodel.ChangeHeadViewModel
import kotlinx.android.synthetic.main.activity_user_info.*
import java.io.File

class UserInfoActivity : BaseMVVMActivity<ChangeHeadViewModel>() {

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_user_info
    }

    /**
     * Assigned in initDataAfterView; because it is lateinit, any use before that assignment
     * throws.
     */
    lateinit var takePictureUtils: TakePictureUtils


    override fun initDataAfterView() {

        // The success callback is the only path that starts an upload; a failure is ignored and
        // nothing changes.
        takePictureUtils = TakePictureUtils(this, object : TakePictureUtils.takePictureCallBackListener {
            override fun successful(isTailor: Boolean, outFile: File?, filePath: Uri?) {
                //获取到了图片，去上传
                viewModel.uploadImg(outFile!!)
            }

            override fun failed(errorCode: Int, deniedPermissions: MutableList<String>) {
                //获取图片失败
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar?.apply {
            statusBarColor(R.color.cl_f7f7f7)
        }
            ?.init()
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        setUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without this forwarding, takePictureUtils never receives the camera or album result.
        takePictureUtils.attachToActivityForResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Camera and album access may need permissions, and their grant results reach
        // takePictureUtils only through this call.
        takePictureUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun initListener() {


        tv_userinfo_name.setOnClickListener {
            startActivity(ChangeNameActivity::class.java)
        }


        civ_userinfo_head.setOnClickListener {
            UpdataHeadDialog(this, object : UpdataHeadDialog.onUpdataHead {
                override fun onTakePicture() {
                    takePictureUtils.startTakeWayByCarema()
                }

                override fun onPhotoAlbum() {
                    takePictureUtils.startTakeWayByAlbum()
                }

            }).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the cached info on every resume, so a name changed in ChangeNameActivity shows
        // on return; initView also calls it for the first draw.
        setUserInfo()
    }

    private fun setUserInfo() {
        val info = LoginUserInfoHelper.getUserInfo()
        if (info.user.head_url.isNotEmpty()) {
            civ_userinfo_head.loadImg(info.user.head_url)
        } else {
            civ_userinfo_head.setImageResource(R.drawable.vector_default_head)

        }
        // A null or blank nickname falls back to the mobile number, e.g. a nickname of " "
        // displays the mobile.
        tv_userinfo_name_content.text = if (info.user.nickname.isNullOrBlank()) info.user.mobile else info.user.nickname
        tv_userinfo_id_content.text = info.user.user_id.toString()

    }

    override fun initViewModel(): ChangeHeadViewModel = getModel().get(ChangeHeadViewModel::class.java)

    override fun initLiveData(viewModel: ChangeHeadViewModel) {

        //上传图片成功
        viewModel.upImg.observe(this, androidx.lifecycle.Observer {
            // Second step of the avatar change: only the uploaded file_id is sent as head, while
            // name keeps its empty default.
            viewModel.update(head = it.file_id)
        })

        //上传头像成功
        viewModel.changeUser.observe(this, androidx.lifecycle.Observer {
            // The new head_url is cached first because setUserInfo reads from LoginUserInfoHelper,
            // not from this response.
            LoginUserInfoHelper.setHead(it.user.head_url)
            setUserInfo()
        })

        viewModel.invalidTokenEvent.observe(this, androidx.lifecycle.Observer {
            // The event value is null and is not read; the observer only logs out and shows
            // ExitDialog.
            LoginInOutHelper.onLoginOut()
            ExitDialog().show(this@UserInfoActivity.supportFragmentManager, "")
        })

    }
}
