/*
 * Fragment that shows unread counts for four message categories and opens the matching message
 * list when a row is tapped. init asks the presenter for counts; the presenter reports back
 * through showMessageCount, which both renders the labels and keeps the bean for later clicks.
 * Each row click starts MessageTypeActivity for result, and a RESULT_OK return triggers a fresh
 * count load, so the labels refresh after the user reads messages.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.message.MessageCountPresenter;
import com.fendatix.changan.message2.MessageCountView;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.SpanUtils;
import com.fendatix.changan.ui.activity.messagecenter.MessageTypeActivity;

public class MessageCenterFragment
  extends BaseMvpFragment<MessageCountView,MessageCountPresenter>
  implements MessageCountView, View.OnClickListener
  

    {
  
  @Bind(R.id.tvOrderCount)
  TextView tvOrderCount;
  @Bind(R.id.tvGoodActive)
  TextView tvGoodActive;
  @Bind(R.id.tvViolationCase)
  TextView tvViolationCase;
  @Bind(R.id.tvSystemMessage)
  TextView tvSystemMessage;
  
  /**
   * Last counts received from the presenter; stays null until the first showMessageCount, and
   * onClick refuses to navigate while it is null.
   */
  private MessageCountBean messageCount;
  
  /**
   * Creates the fragment with an empty argument bundle; this class reads no arguments.
   */
  public static MessageCenterFragment newInstance(){
    Bundle bundle = new Bundle();
    MessageCenterFragment fragment = new MessageCenterFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected int getLayoutId(){
    return R.layout.activity_message_center;
  }

          @Override
    protected MessageCountPresenter createPresenter()
        {
            return new MessageCountPresenter();
        }
  
  
  @Override
  public void showMessageCount(MessageCountBean bean){
    messageCount = bean;
    if(bean.getOrderCount() != null && bean.getOrderCount() > 0){
      tvOrderCount.setText("订单信息");
      tvOrderCount.append("(");
      tvOrderCount.append(SpanUtils.foregroundColor("" + bean.getOrderCount(), Color.parseColor("#FFFF6946")));
      tvOrderCount.append(")");
    } else {
      tvOrderCount.setText("订单信息");
    }
    
    if(bean.getActivityCount() != null && bean.getActivityCount() > 0){
      tvGoodActive.setText("精选活动");
      tvGoodActive.append("(");
      tvGoodActive.append(SpanUtils.foregroundColor("" + bean.getActivityCount(), Color.parseColor("#FFFF6946")));
      tvGoodActive.append(")");
    } else {
      tvGoodActive.setText("精选活动");
    }
    
    if(bean.getViolatCount() != null && bean.getViolatCount() > 0){
      tvViolationCase.setText("事故违章");
      tvViolationCase.append("(");
      tvViolationCase.append(SpanUtils.foregroundColor("" + bean.getViolatCount(), Color.parseColor("#FFFF6946")));
      tvViolationCase.append(")");
    }else{
      tvViolationCase.setText("事故违章");
    }
      
    if(bean.getSysCount() != null && bean.getSysCount() > 0){
      tvSystemMessage.setText("系统消息");
      tvSystemMessage.append("(");
      tvSystemMessage.append(SpanUtils.foregroundColor("" + bean.getSysCount(), Color.parseColor("#FFFF6946")));
      tvSystemMessage.append(")");
    }else{
      tvSystemMessage.setText("系统消息");
    }
  }
  
  @Override
  protected void init(){
    super.init();
    presenter.loadMessageCount();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data){
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked, so any child activity returning RESULT_OK causes a reload.
    if(resultCode == Activity.RESULT_OK){
      presenter.loadMessageCount();
    }
  }
  
  @Override
  @OnClick({R.id.linearOrderMessage, R.id.linearActiveMessage, R.id.linearViolationMessage,
    R.id.linearSystemMessage})
  public void onClick(View view){
    // Taps before counts have arrived show a toast and go nowhere.
    if(messageCount == null){
      getRxContext().toastS("暂无消息");
      return;
    }
    // Rows map to message types 1 to 4, and a null count is sent as 0. All four use request code
    // 101.
    switch(view.getId()){
      default:
        break;
      case R.id.linearOrderMessage:
        startActivityForResult(MessageTypeActivity.newIntent(1,
          messageCount.getOrderCount() != null ? messageCount.getOrderCount() : 0), 101);
        break;
  
      case R.id.linearActiveMessage:
        startActivityForResult(MessageTypeActivity.newIntent(2,
          messageCount.getActivityCount() != null ? messageCount.getActivityCount() : 0), 101);
        break;
  
      case R.id.linearViolationMessage:
        startActivityForResult(MessageTypeActivity.newIntent(3,
          messageCount.getViolatCount() != null ? messageCount.getViolatCount() : 0), 101);
        break;
  
      case R.id.linearSystemMessage:
        startActivityForResult(MessageTypeActivity.newIntent(4,
          messageCount.getSysCount() != null ? messageCount.getSysCount() : 0), 101);
        break;
    }
  }
}
