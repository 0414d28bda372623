package app.text;

public class LinkedNodeList {
	public StringDecoder head = null;
	public StringDecoder tail = null;

	public StringDecoder insertAfter(StringDecoder e, Object obj){
		StringDecoder i = new StringDecoder(obj);
		if(e==tail){
			if(tail==null){ head = i; tail = i; return i; }
			tail.next = i;
			i.prev = tail;
			tail = i; return i;
			}
		StringDecoder f = e.next;
		e.next = i;
		i.prev = e;
		i.next = f;
		f.prev = i;
		return i;
		}
	public Object remove(StringDecoder e){
		if(e==head){
			head = head.next;
			if(head==null){ tail = null; }
			else { head.prev = null; }
			}
		else if(e==tail){
			tail = tail.prev;
			if(tail==null){ head = null; }
			else { tail.next = null; }
			}
		else {
			StringDecoder ep = e.prev;
			ep.next = e.next;
			ep.next.prev = ep;
			}
		e.next = null;
		e.prev = null;
		// returned data may be null
		return e.value;
		}
	public class StringDecoder {
		public StringDecoder prev = null;
		public StringDecoder next = null;
		public Object value = null;
		public Object tag = null;
		public StringDecoder(Object v){ value = v; }
		}
}
