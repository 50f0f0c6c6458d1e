/*
 * Request body for the news synchronization call: a direction flag, a cap on returned objects, and
 * the client's cached ranges per source as ClientCacheInfoDTO entries.
 */
package dk.alririo.bmp.binews.services.model;

import java.util.List;

/**
 * Request Model for News Synchronization Service.
 */
public class NewsSyncRequest
{
	private boolean isDirectionBackward;
	private int responseObjectLimit;
	public List<ClientCacheInfoDTO> clientCacheInfo;

	/**
	 * Returns the stored flag, as set by setDirectionBackward.
	 */
	public boolean isDirectionBackward()
	{
		return isDirectionBackward;
	}

	public void setDirectionBackward(boolean directionBackward)
	{
		isDirectionBackward = directionBackward;
	}

	public int getResponseObjectLimit()
	{
		return responseObjectLimit;
	}

	public void setResponseObjectLimit(int responseObjectLimit)
	{
		this.responseObjectLimit = responseObjectLimit;
	}

	public List<ClientCacheInfoDTO> getClientCacheInfo()
	{
		return clientCacheInfo;
	}

	/**
	 * Stores the list reference itself, so later changes to the caller's list show up in the
	 * request.
	 */
	public void setClientCacheInfo(List<ClientCacheInfoDTO> clientCacheInfo)
	{
		this.clientCacheInfo = clientCacheInfo;
	}



}
