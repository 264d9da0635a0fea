/*
 * Hand-written view binding for activity_main. inflate builds the view tree without a parent, and
 * the constructor looks up each child once by id, so every field points into that one inflated
 * tree.
 */
package com.lvgg.text2blue.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.lvgg.text2blue.R;

/**
 * activity_main 布局的视图绑定
 */
public final class ActivityMainBinding {

  public final LinearLayout root;
  public final Toolbar toolbar;
  public final RecyclerView messageList;
  public final EditText editor;
  public final Button sendButton;
  public final Button enterButton;

  public ActivityMainBinding(LinearLayout root) {
    this.root = root;
    this.toolbar = root.findViewById(R.id.toolbar);
    this.messageList = root.findViewById(R.id.message_list);
    this.editor = root.findViewById(R.id.editor);
    this.sendButton = root.findViewById(R.id.btn_send);
    this.enterButton = root.findViewById(R.id.btn_enter);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are ignored. The cast throws if the
    // layout's root is not a LinearLayout.
    return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
  }
}
