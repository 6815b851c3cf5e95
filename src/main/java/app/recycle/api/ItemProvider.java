package app.recycle.api;

import proto.client.ActiveScreen;

public interface ItemProvider {

   /**
    * Supplies the ActiveScreen callback and a name for one recycle item.
    */
   ActiveScreen getCallback();

   String getName();
}
