/*
 * Data binding adapters that layout XML reaches through custom attributes: text decoration on a
 * TextView, a GradientDrawable background built from shape attributes, and click listeners routed
 * through RxBindingUtils, plus a null-or-empty check usable in binding expressions. Each is
 * @JvmStatic so the generated binding classes can call it as a static method with the view as its
 * first argument.
 */
package com.melsanor.kaoyan.utils

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.melsanor.comm_core.utils.rx.RxBindingUtils
import io.reactivex.functions.Consumer
import java.util.logging.Logger

object CustomDataBindings {

    @BindingAdapter("tv_line")
    @JvmStatic
    fun TextView.addLineDataBindings(type:Int = 1) {

        Logger.getAnonymousLogger().info("type = $type")
        // Assigning replaces every flag the paint already had: type 1 leaves only underline, and
        // any other value leaves strikethrough plus anti-alias.
        paint.flags = when(type){
            1 -> { Paint.UNDERLINE_TEXT_FLAG }
            else -> { Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG }
        }
        // Restores anti-aliasing, which type 1 loses in the assignment above.
        paint.isAntiAlias = true
    }

    /**
     * 根据 XML 属性为 View 设置填充色或渐变、描边与圆角背景
     */
    @BindingAdapter(
        value = arrayOf(
             "shape_fillColor",  "shape_strokeColor",  "shape_strokeWidth"
            ,"shape_startColor",  "shape_endColor",  "shape_orientation"
            ,"shape_topLeftRadio", "shape_topRightRadio"
            ,"shape_bottomLeftRadio", "shape_bottomRightRadio"
        ),
        requireAll = false
    )
    @JvmStatic
    fun View.setViewCornersBackGroundDataBindings(
         shape_fillColor:Int = 0XFFFFFF,                //背景填充颜色
         shape_strokeColor:Int = 0XFFFFFF,              //边框颜色
         shape_strokeWidth:Int = 0XFFFFFF,              //边框宽度
         shape_startColor:Int = 0XFFFFFF,               //渐变开始颜色
         shape_endColor:Int = 0XFFFFFF,                 //渐变结束颜色
         shape_orientation:Int = -1,                 //方向
         shape_topLeftRadio:Int = 0,         //左上半径
         shape_topRightRadio:Int = 0,        //右上半径
         shape_bottomLeftRadio:Int = 0,      //左下半径
         shape_bottomRightRadio:Int = 0      //右下半径
    ) {
        Logger.getAnonymousLogger().info(
        "shape_fillColor = $shape_fillColor | shape_strokeColor = $shape_strokeColor | shape_strokeWidth = $shape_strokeWidth" +
                " |shape_startColor = $shape_startColor | shape_endColor = $shape_endColor | shape_orientation = $shape_orientation" +
                " | shape_topLeftRadio = $shape_topLeftRadio | | shape_topRightRadio = $shape_topRightRadio | shape_bottomLeftRadio = $shape_bottomLeftRadio" +
                " | shape_bottomRightRadio = $shape_bottomRightRadio"
        )

        // With requireAll false, data binding passes 0 for any attribute the layout omits rather
        // than the Kotlin defaults, so an unset orientation takes the solid-fill branch. 1 gives a
        // top-to-bottom gradient, 2 a left-to-right one, and any other value fills with
        // shape_fillColor and ignores the two gradient colors.
        val gradientDrawable = when(shape_orientation){
            1 -> GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(shape_startColor,shape_endColor)
                )
            2 -> GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(shape_startColor,shape_endColor)
            )
            else -> GradientDrawable().apply {
                setColor(shape_fillColor)
            }
        }

        // 每个角依次给出 x、y 半径，顺序为左上、右上、右下、左下
        gradientDrawable.cornerRadii = floatArrayOf(
            shape_topLeftRadio.toFloat(),
            shape_topLeftRadio.toFloat(),
            shape_topRightRadio.toFloat(),
            shape_topRightRadio.toFloat(),
            shape_bottomRightRadio.toFloat(),
            shape_bottomRightRadio.toFloat(),
            shape_bottomLeftRadio.toFloat(),
            shape_bottomLeftRadio.toFloat()
        )

        // Stroke width and corner radii are used as raw pixel values with no density scaling, so a
        // width of 2 is 2px on every screen.
        gradientDrawable.setStroke(shape_strokeWidth,shape_strokeColor)
        background = gradientDrawable
    }

    @JvmStatic
    fun strIsEmpty(str:String?):Boolean{
        return str.isNullOrEmpty()
    }

    @JvmStatic
    @BindingAdapter("view_onClick")
    fun View.onClick(listener: () -> Unit){
        // This log runs once, when binding attaches the listener; each click only invokes
        // listener.
        Log.i("onClick", "$id ${System.currentTimeMillis()} click")
        RxBindingUtils.setViewClicks(this, Consumer {
            listener()
        })
    }

    @JvmStatic
    @BindingAdapter("viewGroup_onClick")
    fun ViewGroup.onClick(listener: () -> Unit){
        Log.i("onClick", "$id ${System.currentTimeMillis()} click")
        RxBindingUtils.setViewClicks(this, Consumer {
            listener()
        })
    }

}
