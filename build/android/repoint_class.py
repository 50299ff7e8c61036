#!/usr/bin/env python3
"""Rewrites class names inside .class files: repoint_class.py FILE|DIR OLD=NEW ...
(a DIR: every .class file below it that names an OLD)

OLD and NEW are internal names (a/b/C). Every CONSTANT_Utf8 entry of the constant pool that holds
OLD as a name or inside a descriptor (LOLD; LOLD$Inner;) gets NEW; each entry's length is written
anew. Only the pool's length in bytes changes; the rest of the class refers to entries by index, so
it stays valid. Running it twice is harmless.
"""
import os
import re
import struct
import sys

# constant pool tag -> size of the entry after its tag (Utf8 is variable)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4,
         15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def repoint(data, renames):
    if data[:4] != b'\xca\xfe\xba\xbe':
        raise SystemExit('not a class file')
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    pos, index, changed = 10, 1, 0
    patterns = [(re.compile(rb'(?<![\w/$])(L?)' + re.escape(old.encode()) + rb'(?=$|[;$<)\[])'), rb'\1' + new.encode())
                for old, new in renames]
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            new_text = text
            for pattern, new in patterns:
                new_text = pattern.sub(new, new_text)
            if new_text != text:
                changed += 1
            out += b'\x01' + struct.pack('>H', len(new_text)) + new_text
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):  # long and double take two slots
                index += 1
        index += 1
    out += data[pos:]
    return bytes(out), changed


def repoint_file(path, renames):
    with open(path, 'rb') as f:
        data = f.read()
    new_data, changed = repoint(data, renames)
    if repoint(new_data, renames)[1]:
        raise SystemExit('%s: still names %s' % (path, ', '.join(old for old, _ in renames)))
    if changed:
        with open(path, 'wb') as f:
            f.write(new_data)
    return changed


def main():
    path, renames = sys.argv[1], [arg.split('=', 1) for arg in sys.argv[2:]]
    if os.path.isdir(path):
        files = [os.path.join(d, n) for d, _, names in os.walk(path) for n in names if n.endswith('.class')]
        changed = sum(repoint_file(f, renames) for f in files)
        print('%s: %d constant(s) repointed in %d classes' % (path.rsplit('/', 1)[-1], changed, len(files)))
    else:
        print('%s: %d constant(s) repointed' % (path.rsplit('/', 1)[-1], repoint_file(path, renames)))


if __name__ == '__main__':
    main()
