/*
 * Sends a password-update request built from a fastjson JSONObject through a PasswordApi made in
 * the constructor, and gives the server's reply string to the view's onSuccess.
 */
package app.presenter;

import app.api.PasswordApi;
import callback.ActionApi;
import app.callback.StringResultView;

import com.alibaba.fastjson.JSONObject;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import base.BasePresenter;

public class ActionPresenter extends BasePresenter<StringResultView, ActionApi>
{
    public ActionPresenter(StringResultView view)
    {
        // Each presenter gets its own new PasswordApi; the view cannot supply a different one.
        super(view, new PasswordApi());
    }

    public void submitAction(JSONObject params)
    {
        api.updatePassword(holder.getLifecycleOwner(), params, new HttpCallback<String>(holder)
        {

            @Override
            public void onSuccess(ApiCall call, String data) {
                holder.onSuccess(data);
            }
        });
    }

}
