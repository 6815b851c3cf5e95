package app.account.api;

import proto.client.FindGameView;

public interface AccountListener {

   /**
    * onStart, onFinish and onCancel mark one run of the flow; getCallback supplies its
    * FindGameView.
    */
   void onStart();

   void onFinish();

   FindGameView getCallback();

   void onCancel();
}
