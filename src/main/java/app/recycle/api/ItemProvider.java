package app.recycle.api;

import proto.client.FindGameView;

public interface ItemProvider {

   /**
    * Supplies the FindGameView callback and a name for one recycle item.
    */
   FindGameView getCallback();

   String getName();
}
