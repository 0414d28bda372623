package app.text;

import java.util.Vector;

public class SortedEventList {
    public LinkedNodeList nodes = new LinkedNodeList();

    public boolean isEmpty() {
        return nodes.head == null;
    }

    public LinkedNodeList.Node insert(long key, Object value) {
        LinkedNodeList.Node after = nodes.tail;
        while (after != null && ((Long) after.tag).longValue() >= key) after = after.prev;
        LinkedNodeList.Node node = after == null ? insertHead(value) : nodes.insertAfter(after, value);
        node.tag = Long.valueOf(key);
        return node;
    }

    private LinkedNodeList.Node insertHead(Object value) {
        LinkedNodeList.Node node;
        if (nodes.head == null) {
            if (nodes.tail == null) {
                node = nodes.new Node(value);
                nodes.head = node;
                nodes.tail = node;
            } else {
                node = nodes.insertAfter(nodes.tail, value);
            }
        } else if (nodes.head == nodes.tail) {
            node = nodes.new Node(value);
            nodes.head = node;
            node.next = nodes.tail;
            nodes.tail.prev = node;
        } else {
            node = nodes.new Node(value);
            nodes.head.prev = node;
            node.next = nodes.head;
            nodes.head = node;
        }
        return node;
    }

    public Vector values() {
        LinkedNodeList list = nodes;
        Vector values = new Vector();
        for (LinkedNodeList.Node node = list.head; node != null; node = node.next) {
            values.add(node.value);
        }
        return values;
    }
}
