/*
 * Holds the Application passed to init and returns that same object from both getters, typed once
 * as Application and once as Context; both return null until init has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class AbstractApplicationHolder implements ApplicationHolder {
    /**
     * Set only by init in this class, but it is protected, so subclasses can read or replace it
     * directly.
     */
    protected Application mApplication;

    @Override
    public void init(Application application) {
        long startTime=System.currentTimeMillis();
        	mApplication = application;
        long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679227L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
    }

    @Override
    public final Application getApplication() {
        long startTime=System.currentTimeMillis();
        	Application result= mApplication;long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679227L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) ); return result;
    }

    @Override
    public final Context getApplicationContext() {
        long startTime=System.currentTimeMillis();
        	Application result= mApplication;long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679227L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) ); return result;
    }
}
