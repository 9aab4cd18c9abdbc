package cn.com.zendanex.ecar.utils.timing;

/**
 * 超时处理动作
 * 
 */

public class TimeoutAction {

	/**
	 * Stays 0 until start() is called, so elapsed time is only meaningful after start().
	 */
	private long lstartTime = 0L;
	private int ltimeout = 0;
	
	/**
	 * 缺省构造函数.
	 */
	public TimeoutAction() {
		
	}
	
	/**
	 * 带参数的构造函数
	 * <p/>
	 * @param timeout - 超时数
	 */
	public TimeoutAction(int timeout) {
		ltimeout = timeout;
	}
		
	public void setWaitTime(int timeout) {
		ltimeout = timeout;
	}
	
	/**
	 * 检测是否超时
	 * <p/>
	 * @return true - 超时 
	 */
	public boolean isTimeOut() {
		// Times out only when elapsed milliseconds strictly exceed the wait time; equal means not
		// yet.
		return ((int)(System.currentTimeMillis() - lstartTime) > ltimeout);
	}
	
	/**
	 * 启动计时器
	 * <p/>
	 * 不带任何参数
	 */
	public void start() {
		lstartTime = System.currentTimeMillis();
	}
	
	/**
	 * 取开始计时到现在为止的毫秒数
	 * <p/>
	 * 不带任何参数
	 * @return 毫秒数
	 */
	public int getMilliseconds() {
		return (int)(System.currentTimeMillis() - lstartTime);
	}
}
