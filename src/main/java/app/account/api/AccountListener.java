package app.account.api;

import proto.client.ActiveScreen;

public interface AccountListener {

   /**
    * onStart, onFinish and onCancel mark one run of the flow; getCallback supplies its
    * ActiveScreen.
    */
   void onStart();

   void onFinish();

   ActiveScreen getCallback();

   void onCancel();
}
