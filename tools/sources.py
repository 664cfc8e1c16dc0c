#!/usr/bin/env python3
"""Lays out the sources the build compiles: every .java/.kt file of the source roots as a link
under OUT, less the paths (files or folders, relative to the first root) that LEFT_OUT names.

usage: sources.py LEFT_OUT OUT ROOT [ROOT ...]
LEFT_OUT has one path a line; '#' starts a comment (the reason); blank lines are skipped.
"""
import os
import shutil
import sys


def read_left_out(path):
    out = set()
    with open(path, encoding='utf-8') as fh:
        for line in fh:
            p = line.split('#', 1)[0].strip().strip('/')
            if p:
                out.add(p)
    return out


def is_left_out(rel, left):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in left for i in range(1, len(parts) + 1))


def main():
    left = read_left_out(sys.argv[1])
    out = sys.argv[2]
    roots = sys.argv[3:]
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    count = skipped = 0
    for n, root in enumerate(roots):
        if not os.path.isdir(root):
            continue
        for d, _, files in os.walk(root):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                src = os.path.join(d, f)
                rel = os.path.relpath(src, root).replace(os.sep, '/')
                if n == 0 and is_left_out(rel, left):
                    skipped += 1
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if os.path.lexists(dst):
                    sys.exit('sources.py: %s stands in two roots' % rel)
                os.symlink(os.path.abspath(src), dst)
                count += 1
    print('sources.py: %d files linked, %d left out' % (count, skipped))


if __name__ == '__main__':
    main()
