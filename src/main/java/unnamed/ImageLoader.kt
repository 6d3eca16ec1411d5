package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welreno.medical.expert.R

/**
 * 图片加载工具类
 *
 * 提供统一的图片加载方法，封装Glide调用。
 *
 * 使用方式:
 * ```kotlin
 * // 生命周期安全检查
 * if (ImageLoader.isContextAlive(context)) { ... }
 *
 * // 加载圆形头像
 * ImageLoader.loadCircleAvatar(context, url, imageView)
 *
 * // 加载带性别区分的默认头像
 * ImageLoader.loadGenderAvatar(context, url, imageView, gender)
 * ```
 */
object ImageLoader {
    
    /**
     * 检查 Activity 是否已销毁
     * 
     * @param activity 要检查的 Activity
     * @return true 表示已销毁或即将销毁，false 表示正常
     */
    private fun isActivityDestroyed(activity: Activity?): Boolean {
        // isFinishing treats an activity that is closing as destroyed, so loads stop before
        // onDestroy runs.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }
    
    /**
     * 检查 Context 是否可以安全用于图片加载
     * 
     * @param context 要检查的 Context
     * @return true 表示可以安全使用，false 表示不应加载图片
     */
    fun isContextAlive(context: Context?): Boolean {
        if (context is Activity) {
            return !isActivityDestroyed(context)
        }
        // Only one wrapper level is unwrapped. Null, the application context and deeper-wrapped
        // activities all return true.
        if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is Activity) {
                return !isActivityDestroyed(baseContext)
            }
        }
        return true
    }
    
    /**
     * 加载圆形用户头像
     * 
     * 使用圆形裁剪，失败时显示默认头像
     * 
     * @param context 上下文
     * @param url 图片URL
     * @param ivAvatar 头像ImageView
     */
    fun loadCircleAvatar(context: Context, url: String?, ivAvatar: ImageView) {
        // Glide.with throws for a destroyed Activity. Callers can guard with isContextAlive first.
        Glide.with(context)
            .load(url)
            .placeholder(R.mipmap.ic_default_user)
            .circleCrop()
            .error(R.mipmap.ic_default_user)
            .into(ivAvatar)
    }
    
    /**
     * 加载带性别区分的默认头像
     * 
     * 根据医生性别加载对应的默认头像
     * 
     * @param context 上下文
     * @param url 图片URL
     * @param ivAvatar 头像ImageView
     * @param gender 性别 (2=女, 其他=男)
     */
    fun loadGenderAvatar(context: Context, url: String?, ivAvatar: ImageView, gender: Int?) {
        // Only gender 2 selects the female default. Null and every other value fall to the male
        // image.
        val defaultRes = if (gender == 2) {
            R.mipmap.ic_default_avatar_female_doctor  // 女医生默认头像
        } else {
            R.mipmap.ic_default_avatar_male_doctor    // 男医生默认头像
        }
        
        // The same image serves as placeholder while loading and as the error image on failure.
        Glide.with(context)
            .load(url)
            .placeholder(defaultRes)
            .circleCrop()
            .error(defaultRes)
            .into(ivAvatar)
    }
    
    /**
     * 加载带边框的头像
     * 
     * 使用 BorderTransformation 添加边框
     * 
     * @param context 上下文
     * @param url 图片URL
     * @param ivAvatar 头像ImageView
     * @param gender 性别 (2=女, 其他=男)
     * @param borderWidth 边框宽度
     * @param borderColor 边框颜色
     */
    fun loadAvatar(
        context: Context,
        url: String?,
        ivAvatar: ImageView,
        gender: Int?,
        borderWidth: Int,
        borderColor: Int
    ) {
        val defaultRes = if (gender == 2) {
            R.mipmap.ic_default_avatar_female_doctor  // 女医生默认头像
        } else {
            R.mipmap.ic_default_avatar_male_doctor    // 男医生默认头像
        }
        
        Glide.with(context)
            .load(url)
            .placeholder(defaultRes)
            .transform(BorderTransformation(context, borderWidth, borderColor))
            .error(defaultRes)
            .into(ivAvatar)
    }
    
    /**
     * 加载圆角图片
     * 
     * @param context 上下文
     * @param url 图片URL
     * @param ivView 目标ImageView
     * @param corners 圆角半径
     * @param resourceId 占位图资源ID
     */
    fun loadRoundedImage(
        context: Context,
        url: String?,
        ivView: ImageView,
        corners: Int,
        resourceId: Int
    ) {
        Glide.with(context)
            .load(url)
            .placeholder(resourceId)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(corners)))
            .placeholder(resourceId)
            .into(ivView)
    }
    
    /**
     * 加载普通图片
     * 
     * @param context 上下文
     * @param url 图片URL
     * @param ivView 目标ImageView
     */
    fun loadImage(context: Context, url: String?, ivView: ImageView) {
        Glide.with(context)
            .load(url)
            .into(ivView)
    }
}
