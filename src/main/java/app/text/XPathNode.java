package app.text;

import java.util.Vector;

public class XPathNode extends BaseNode
{

    public Vector indexCache; 

    public static boolean isDigits(String str)
    {
        for (int i = 0; i < str.length(); i++)
        {
            if (!Character.isDigit(str.charAt(i)))
            {
                return false;
            }
        }
        return true;
    }

    public XPathNode()
    {
        prefixes = new Vector<Namespace>();
        attributes = new Vector<Attribute2>();
        location = new QName();
    }

    public String getPath()
    {
        return (parent != null ? parent.getPath() : "")
                + "/" + location.name;
    }

    public String getText()
    {
        return (text == null) ? "" : text.toString();
    }

    public XPathNode(XPathNode parent, QName location, Vector attributes,
            Vector prefixes, int index, int depth)
    {
        this.parent = parent;
        this.location = location;
        this.attributes = attributes;
        this.prefixes = prefixes;
        this.depth = depth;
    }

    public XPathNode select(Path2 xpath, boolean root)
    {
        String name = xpath.nextToken();
        XPathNode node;
        String predicate;

        if (name.equals("."))
        {
            node = this;
        } else if (name.equals(".."))
        {
            node = parent;
        } else
        {
            int pos = name.indexOf("[");
            if (pos > -1)
            {
                predicate = name.substring(pos + 1, name.indexOf("]", pos));
                predicate = predicate.trim();
                name = name.substring(0, pos).trim();
            } else
            {
                predicate = "";
            }
            pos = name.indexOf(":");
            if (pos != -1)
            {
                String namePrefix = name.substring(0, pos).trim();
                namePrefix = resolveNamespace(namePrefix);
                if (namePrefix.length() == 0)
                {
                    return null;
                } else if (!namePrefix.endsWith("/"))
                {
                    namePrefix = namePrefix + "/";
                }
                name = namePrefix + name.substring(pos + 1).trim();
            }

            if (root && name.length() > 0 && !matchesName(name))
            {
                return null;
            }

            if (predicate.length() > 0 && (firstChild != null || root))
            {

                if (isDigits(predicate))
                {
                    int index = parseIndex(predicate);
                    if (firstChild == null && root)
                    {
                        if (index == 1)
                        {
                            node = null;
                        } else
                        {
                            return null;
                        }
                    } else
                    {
                        if (index < 1 || index > childCount)
                        {
                            return null;
                        }
                        if (root)
                        {
                            if (index == 1)
                            {
                                node = null;
                            } else
                            {
                                return null;
                            }
                        } else
                        {

                            if (name.length() == 0)
                            {

                                if (indexCache == null)
                                {
                                    indexCache = new Vector(childCount);
                                    for (node = firstChild; node != null; node = node.next)
                                    {
                                        indexCache.add(node);
                                    }
                                }
                                node = (XPathNode) indexCache.get(index - 1);
                            } else
                            {

                                node = firstChild;
                                while (node != null)
                                {
                                    if (node.matchesName(name))
                                    {
                                        index--;
                                    }
                                    if (index == 0)
                                    {
                                        break;
                                    }
                                    node = node.next;
                                }
                            }
                        }
                    }
                } else if (predicate.startsWith("@"))
                {
                    pos = predicate.indexOf("=", 1);
                    String attModifier;
                    String attValue;
                    if (pos > 1)
                    {
                        attModifier = predicate.substring(1, pos).trim();
                        int start = pos + 1;
                        int end = predicate.length() - 1;
                        while (start < end && Character.isWhitespace(predicate.charAt(start))) start++;

                        char c = predicate.charAt(end);
                        if (c == '"' || c == '\'')
                        {
                            while (start < end && predicate.charAt(start) == c)
                            {
                                start++;
                            }
                        }

                        c = predicate.charAt(end);
                        if (c == '"' || c == '\'')
                        {
                            while (end >= start && predicate.charAt(end) == c)
                            {
                                end--;
                            }
                        }

                        attValue = predicate.substring(start, end + 1).trim();
                    } else
                    {
                        attModifier = predicate.substring(1).trim();
                        attValue = "";
                    }

                    if (root)
                    {
                        if (hasAttributeValue(attModifier, attValue))
                        {
                            node = null;
                        } else
                        {
                            return null;
                        }
                    } else
                    {
                        node = firstChild;
                        while ((node != null)
                                && !(node.matchesName(name) && node
                                .hasAttributeValue(attModifier,
                                                   attValue)))
                        {
                            node = node.next;
                        }
                    }
                } else if (predicate.startsWith(StringDecoder.xorString("", 0, 6, 88)))
                {
                    pos = predicate.indexOf("-");
                    int offset = 0; 
                    if (pos > -1)
                    {
                        String offsetStr = predicate.substring(
                                pos + 1).trim();
                        if (!isDigits(offsetStr))
                        {
                            return null;
                        }
                        offset = parseIndex(offsetStr);
                    }

                    node = rootNode;
                    while (node != null)
                    {
                        if (node.matchesName(name))
                        {
                            if (offset == 0)
                            {
                                break;
                            }
                            offset--;
                        }
                        node = node.nextSibling;
                    }
                } else
                {
                    return null;
                }
            } else
            {
                if (root)
                {
                    node = null;
                } else
                {

                    node = firstChild;
                    while ((node != null) && !node.matchesName(name))
                    {
                        node = node.next;
                    }
                }
            }
        }
        if (root)
        {
            node = this;
        }
        if (xpath.hasMoreTokens() && node != null)
        {
            return node.select(xpath, false);
        } else
        {
            return node;
        }
    }

    public boolean hasAttributeValue(String modifier, String value)
    {
        String prefix;
        int pos = modifier.indexOf(":");
        if (pos >= 0)
        {
            prefix = modifier.substring(0, pos);
            modifier = modifier.substring(pos + 1);
        } else
        {
            prefix = "";
        }
        for (int i = 0; i < attributes.size(); i++)
        {
            Attribute2 att = (Attribute2) attributes.elementAt(i);
            if (prefix.length() > 0 && !att.prefix.equals(prefix))
            {
                continue;
            }
            if (att.localName.equals(modifier)
                    && att.value.equals(value))
            {
                return true;
            }
        }
        return false;
    }

    public XPathNode childAt(int index)
    {
        XPathNode node = firstChild;
        while ((index-- > 0) && (node != null))
        {
            node = node.next;
        }

        return node;
    }

    public void appendText(String moreText)
    {
        if (text == null)
        {
            text = new StringBuilder();
        }
        text.append(moreText);
    }

    public static int parseIndex(String str)
    {
        int us = 0;
        int index = 0;
        while (index < str.length())
        {
            us = us * 10 + (str.charAt(index++) - '0');
        }
        return us;
    }

    public boolean matchesName(String name)
    {
        if (name.length() == 0 || name.equals("*"))
        {
            return true;
        } else if (location.name.equalsIgnoreCase(name)
                || location.localName.equalsIgnoreCase(name))
        {
            return true;
        } else
        {
            String loc = location.localName;
            if (location.parentPath.length() > 0
                    && !location.parentPath.endsWith("/"))
            {
                loc = "/" + loc;
            }
            return name.equalsIgnoreCase(location.parentPath + loc);
        }
    }

    public String resolveNamespace(String prefix)
    {
        for (int i = 0; i < prefixes.size(); i++)
        {
            Namespace ns = (Namespace) prefixes.get(i);
            if (ns.realm.equals(prefix) || ns.name.equals(prefix))
            {
                return ns.name;
            }
        }
        if (parent != null)
        {
            return parent.resolveNamespace(prefix);
        }
        return "";
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public XPathNode parent;
    public XPathNode firstChild;
    public XPathNode next;
    public XPathNode nextSibling; 
    public XPathNode rootNode; 
    public Vector prefixes;
    public Vector attributes;
    public StringBuilder text;
    public QName location;
    public int index;
    public int childCount;
    public int depth;
}
