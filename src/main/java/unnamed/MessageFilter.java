package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 *
 * IM消息服务拦截器
 *
 */
public interface MessageFilter {

    /***
     * 收到消息时，根据该函数的返回值来判断该消息是否被过滤
     */
    boolean shouldIgnore(IMMessage message);

}
