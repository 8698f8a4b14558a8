/*
 * Handles a player's end-of-media event. With sound on, it reapplies the volume level and mute
 * state through the manager's VolumeControl, in an order that depends on
 * FishPhoto1MIDlet.legacyPlatform; with sound off, it stops the manager.
 */
package unnamed;

import com.mg.fishphoto.main.FishPhoto1MIDlet;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

final class MusicEndListener implements PlayerListener
{
	private MusicManager manager;
	MusicEndListener( MusicManager sound) 
	{
        this.manager 					= sound;
        
    }

	@Override
	public void playerUpdate(Player player, String event, Object data) {
		
		 // endOfMedia is the string value of PlayerListener.END_OF_MEDIA.
		 if (event.equals("endOfMedia"))
    	 {
    		 
    	  if (Settings.soundEnabled)
    	  {
    	   try
    	    {	
    		   if (FishPhoto1MIDlet.legacyPlatform)
    		   {
    			   
    			   if(MusicManager.volumeControlOf(manager) == null)
    				   return;
    		    	 MusicManager.volumeControlOf(manager).setLevel(Settings.volumeLevel);
        	   
    		    	 // On legacy platforms the level is set first and the control is then muted.
    		    	 MusicManager.volumeControlOf(manager).setMute(true);
    		   }
    		   else
    		   {
    	    	if(MusicManager.volumeControlOf(manager) == null)
    	    		
    	    		return;
    	    	
    	    	// Inside this branch soundEnabled is true, so this unmutes before the level is
    	    	// set.
    	    	MusicManager.volumeControlOf(manager).setMute(Settings.soundEnabled ? false : true);
        	   
        	   MusicManager.volumeControlOf(manager).setLevel(Settings.volumeLevel);
    		   }
    	    }
    	    catch(Exception e)
    	    {
    	    	try
    	    	{
    	    	// If a control call throws, the player is rewound to the start instead; a failure
    	    	// there is swallowed.
    	    	MusicManager.playerOf(manager).setMediaTime(0L);
    	    	}
    	    	catch(Exception e2)
    	    	{
    	    		
    	    	}
    	    
    	    }
    	  }
    	  else
    	  {
    		  manager.stop();
    	  }
    	 }
	}

}
