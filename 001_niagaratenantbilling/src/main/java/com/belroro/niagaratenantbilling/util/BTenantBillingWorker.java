/*
 * Niagara worker component that runs posted runnables on a Worker draining a bounded Queue whose
 * size comes from the maxQueueSize property. getWorker builds the queue and worker lazily on its
 * first call and keeps them in two fields, which post, getSize and getMaxSize then read. When
 * maxQueueSize changes while the component runs, the old worker is stopped and both fields are
 * rebuilt and restarted so the new bound applies.
 */
package com.belroro.niagaratenantbilling.util;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.NotRunningException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BWorker;
import javax.baja.util.IFuture;
import javax.baja.util.Queue;
import javax.baja.util.Worker;

@NiagaraType
@NiagaraProperty(
  name = "maxQueueSize",
  type = "int",
  defaultValue = "512"
)
public final class BTenantBillingWorker extends BWorker
{
  /**
   * Throws NotRunningException when the component is stopped or getWorker has not yet built the
   * queue; on success it returns null rather than a future.
   */
  public final IFuture post(Runnable runnable) 
  {
    if ((!(isRunning())) || (queue == null)) {
      throw new NotRunningException();
    }
    queue.enqueue(runnable);
    return null;
  }

  protected Queue makeQueue(int maxSize) 
  {
    return new Queue(maxSize);
  }

  public final Worker getWorker() 
  {
    if (worker == null) 
    {
      queue = makeQueue(getMaxQueueSize());
      worker = new Worker(queue);
    }
    return worker;
  }

  public int getSize() 
  {
    // Needs getWorker to have run first, because the queue field starts as null.
    return queue.size();
  }

  public int getMaxSize() 
  {
    return queue.maxSize();
  }

  protected String getWorkerThreadName() 
  {
    return "TenantBillingWkr:" + getParent().getName() + ":" + getName();
  }

  public void changed(Property property, Context context) 
  {
    super.changed(property, context);
    if (!(isRunning())) return;
    // Rebuild the queue and worker so the new queue size takes effect
    if ((property.equals(maxQueueSize)) && (queue != null)) {
      // The old worker stops before the fields are cleared. getWorker then makes a queue of the
      // new size, so runnables still waiting in the old queue are dropped with it.
      stopWorker();
      queue = null;
      worker = null;
      getWorker();
      startWorker();
    }
  }

  private Queue queue = null;
  private Worker worker = null;
  
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Property maxQueueSize = newProperty(0, 512, null);
  
  public int getMaxQueueSize() { return getInt(maxQueueSize); }
  public void setMaxQueueSize(int v) { setInt(maxQueueSize, v, null); }

  //-------------------------------------------------------------------------
  // Type
  //-------------------------------------------------------------------------
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTenantBillingWorker.class);

  /* ------------ End Baja Auto Generated Code ------------ */

}
